#!/usr/bin/env bash
# Dev-time: compile the shared tree into a build dir of one's own, so that several builds can run at once.
# usage: tools/build.sh NAME [maven goal, default test-compile] [more maven args, e.g. -Dtest=LoginTest]   -> log in /tmp/build-NAME.log, errors in /tmp/errors-NAME.txt
# SMARTSHOP_EXCLUDED=FILE uses another list of kept-out files than build/excluded-sources.txt (to try a change first).
name=${1:?name}; goal=${2:-test-compile}; shift; shift; extra=("$@")
cd "$(dirname "$0")/.." || exit 2
mvn -B -o -Dsmartshop.build.dir=/work/tgt-$name "${extra[@]}" $goal > /tmp/build-$name.log 2>&1; rc=$?
grep -E '^\[ERROR\] (file:|/)' /tmp/build-$name.log | sed -e 's|file:///work/tgt-[^/]*/src-main/||' -e 's|/work/tgt-[^/]*/src-main/||' | sort -u > /tmp/errors-$name.txt
echo "rc=$rc errors=$(wc -l < /tmp/errors-$name.txt) (log /tmp/build-$name.log, errors /tmp/errors-$name.txt)"
exit $rc
