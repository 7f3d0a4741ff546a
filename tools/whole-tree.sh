#!/bin/bash
# The whole-tree compile: compiles every file meant for the build (all of src/main/java but the
# files of build-exclude.txt) and prints the error count per package, Kotlin's then Java's.
# Java is compiled once more without Kotlin when Kotlin fails, so both counts show.
# Optional: a list file in place of tools/all-list.txt; BUILD_DIR (default target/whole).
cd "$(dirname "$0")/.."
list=$(realpath "${1:-tools/all-list.txt}")
dir=$(realpath -m "${BUILD_DIR:-target/whole}")
mkdir -p "$dir"
mvn -B -o -Pall -Dbuild.dir="$dir" -Dbuild.list="$list" compile > "$dir/kotlin.log" 2>&1
if grep -q "^\[ERROR\] .*kotlin-maven-plugin" "$dir/kotlin.log"; then
  mvn -B -o -Pall -Dbuild.dir="$dir" -Dbuild.list="$list" -Dkotlin.phase=none compile > "$dir/java.log" 2>&1
else
  cp "$dir/kotlin.log" "$dir/java.log"
fi
export dir
python3 - <<'PY'
import collections, os, re
for kind, log, pat in (('kotlin', os.environ['dir'] + '/kotlin.log', r'^\[ERROR\] file://\S*/build-src/(\S+)/[^/]+\.kt:\d+:\d+ '),
                       ('java', os.environ['dir'] + '/java.log', r'^\[ERROR\] \S*/build-src/(\S+)/[^/]+\.java:\[\d+,\d+\] ')):
    counts = collections.Counter()
    seen = set()
    for line in open(log, errors='replace'):
        m = re.match(pat, line)
        if m and line not in seen:
            seen.add(line)
            counts[m.group(1).replace('/', '.')] += 1
    print(f'== {kind}: {sum(counts.values())} errors')
    for pkg, n in sorted(counts.items()):
        print(f'{n:6d}  {pkg}')
PY
