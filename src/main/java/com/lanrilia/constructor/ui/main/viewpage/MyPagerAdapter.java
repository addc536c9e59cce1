/*
 * Supplies the pages of a swipeable intro pager, one fragment per entry in IMAGES. getItem creates
 * a MyFragment that holds its index and loads its image with Glide. For the last index only, the
 * fragment adds a button that starts MainActivity and finishes the activity stored through
 * setForActivity. That activity is a static field shared by every adapter and fragment, so
 * setForActivity must be called before the button is pressed. sum mirrors IMAGES.length and is
 * read by Circle to size its dot row.
 */
package com.lanrilia.constructor.ui.main.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrilia.constructor.R;
import com.lanrilia.constructor.global.MyApplication;
import com.lanrilia.constructor.ui.main.activity.MainActivity;

/**
 * 滑动页面的适配器
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    /**
     * 上下文对象
     */
    private static Activity activity;

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * 上下文
     *
     * @param activity
     */
    public void setForActivity(Activity activity) {
        // The field is static, so the activity set by the last caller is the one used by all
        // instances.
        this.activity = activity;
    }

    public Activity getForActivity() {
        return activity;
    }

    //滑动的图片
    private static final int[] IMAGES = new int[]{
            R.drawable.icon_back
    };
    //图片的数量
    public static int sum = IMAGES.length;

    /**
     * IMAGES has one entry, so the pager has a single page, and that page is also the last one.
     */
    @Override
    public int getCount() {
        return IMAGES.length;
    }

    @Override
    public Fragment getItem(int position) {
        return MyFragment.newInstance(position);
    }

    public static class MyFragment extends Fragment {
        private int mBaseIndex;
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(false)
                .dontAnimate()
                .placeholder(R.color.alpha_color)
                .centerCrop();

        /**
         * The index is stored in a plain field through setBaseIndex and is read again when the
         * view is created.
         */
        static MyFragment newInstance(int baseIndex) {
            MyFragment f = new MyFragment();
            f.setBaseIndex(baseIndex);
            return f;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Index IMAGES.length - 1 selects the button layout. With one image, index 0 takes
            // this branch.
            if (getBaseIndex() == IMAGES.length - 1) {
                return initForButton(inflater);
            } else {
                return showImages(inflater);
            }
        }

        public void setBaseIndex(int baseIndex) {
            mBaseIndex = baseIndex;
        }

        public int getBaseIndex() {
            return mBaseIndex;
        }

        /**
         * 最后一项的布局
         */
        public View initForButton(LayoutInflater inflater) {
            View view = inflater.inflate(R.layout.item_two, null);
            Button jumpBtn = view.findViewById(R.id.button);
            ImageView imageView = view.findViewById(R.id.imageView);
            // Glide loads through the application context. thumbnail(0.5f) shows a half-size
            // preview first, and options apply centre crop, the alpha-colour placeholder and no
            // animation.
            Glide.with(MyApplication.context).load(IMAGES[getBaseIndex()])
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(imageView);
            jumpBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Finishing the stored activity after starting MainActivity takes the intro
                    // screen off the back stack.
                    Intent intent = new Intent(activity, MainActivity.class);
                    startActivity(intent);
                    activity.finish();
                }
            });
            return view;
        }

        /**
         * 其余项的布局
         */
        public View showImages(LayoutInflater inflater) {
            // Same image load as initForButton, but without the button.
            View view = inflater.inflate(R.layout.item_one, null);
            ImageView imageView = view.findViewById(R.id.imageView);
            Glide.with(MyApplication.context).load(IMAGES[getBaseIndex()])
                    .thumbnail(0.5f)
                    .apply(options)
                    .into(imageView);
            return view;
        }

    }
}
