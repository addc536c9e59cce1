#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied into <build>/aar (their classes into
# <build>/classes, their res/ kept for aapt), then has Debian's aapt make R.java for the app and
# every AAR package, the resource package Robolectric reads, and test_config.properties pointing at it.
set -e
cd "$(dirname "$0")"
out=${1:-target}
mkdir -p "$out/aar-unpacked" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$out"/aar/*.aar; do
    dir="$out/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
        # aapt v1 refuses the <id name="..."/> shorthand.
        [ -d "$dir/res/values" ] && sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' "$dir"/res/values/*.xml
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    pkgs+=("$pkg")
    # The support library and its androidx twin hold the same resources, which aapt links only once:
    # the androidx twin's, but for appcompat, where appcompat-v7's layouts name the support classes.
    case $pkg in
        android.support.v7.appcompat) ;;
        androidx.appcompat|android.support.*) continue ;;
    esac
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$out/generated-sources/r" -F "$out/resources.ap_"
out=$(cd "$out" && pwd)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lanrilia.constructor
PROPS
