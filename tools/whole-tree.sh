#!/bin/bash
# The whole-tree compile: compiles every file meant for the build (all of src/main/java but the
# files of build-exclude.txt) and prints the error count per package, Kotlin's then Java's.
# Java is compiled once more without Kotlin when Kotlin fails, so both counts show.
cd "$(dirname "$0")/.."
mkdir -p target
mvn -B -o -Pall compile > target/whole-tree-kotlin.log 2>&1
if grep -q "^\[ERROR\] .*kotlin-maven-plugin" target/whole-tree-kotlin.log; then
  mvn -B -o -Pall -Dkotlin.phase=none compile > target/whole-tree-java.log 2>&1
else
  cp target/whole-tree-kotlin.log target/whole-tree-java.log
fi
python3 - <<'PY'
import collections, re
for kind, log, pat in (('kotlin', 'target/whole-tree-kotlin.log', r'^\[ERROR\] file://\S*/build-src/(\S+)/[^/]+\.kt:\d+:\d+ '),
                       ('java', 'target/whole-tree-java.log', r'^\[ERROR\] \S*/build-src/(\S+)/[^/]+\.java:\[\d+,\d+\] ')):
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
