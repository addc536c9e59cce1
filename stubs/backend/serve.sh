#!/bin/bash
# Starts the backend replacement (Backend.java) on localhost:18090, runs the given command
# (e.g. mvn -B test) while it listens, then stops it. Exits with the command's status.
cd "$(dirname "$0")/../.."
java stubs/backend/Backend.java > /tmp/constructor-backend.log 2>&1 &
backend=$!
trap 'kill $backend 2>/dev/null' EXIT
for i in $(seq 120); do
    (exec 3<>/dev/tcp/localhost/18090) 2>/dev/null && break
    kill -0 $backend 2>/dev/null || { cat /tmp/constructor-backend.log; exit 1; }
    sleep 0.5
done
"$@"
