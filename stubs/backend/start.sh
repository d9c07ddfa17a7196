#!/bin/bash
# Starts the backend stand-in with seed.json on a free port from 8089 up, runs the start harness
# (LaunchApp) against it, and stops it after. Extra arguments go to mvn, e.g. -Dzfy.clicks=...
cd "$(dirname "$0")/../.." || exit 1
for port in $(seq 8089 8189); do
    (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null || break
done
java stubs/backend/Backend.java "$port" stubs/backend/seed.json &
pid=$!
trap 'kill $pid 2>/dev/null' EXIT
for _ in $(seq 1 60); do
    (exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
    kill -0 $pid 2>/dev/null || { echo "backend stand-in did not start" >&2; exit 1; }
    sleep 0.5
done
mvn -B test -Dtest=LaunchApp -Dzfy.api="http://127.0.0.1:$port/api/" "$@"
