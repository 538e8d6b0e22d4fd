#!/usr/bin/env bash
# Builds target/staged-src: a tree of symlinks to the files of src/main/java that
# build-support/sources.txt selects. pom.xml makes target/staged-src the <sourceDirectory>, so
# kotlinc and javac compile exactly those files (and kotlinc resolves Java only from them).
#
# sources.txt, one pattern per line, relative to src/main/java (# starts a comment):
#   jp/tallevel/util            a folder: everything below it
#   jp/tallevel/Foo.kt          one file
#   jp/tallevel/*/model/*.kt    a glob; * also matches '/'
#   !jp/tallevel/util/Bad.kt    exclude (any pattern form); excludes win over includes
#   *                           everything (then list the failing files with !)
# Usage: stage-sources.sh BASEDIR BUILDDIR [LIST]
set -euo pipefail
BASE=$1 T=$2
SRC=$BASE/src/main/java
LIST=${3:-$BASE/build-support/sources.txt}
OUT=$T/staged-src

inc=() exc=()
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | sed 's/[[:space:]]*$//; s/^[[:space:]]*//')
  [ -z "$line" ] && continue
  neg=0; [ "${line:0:1}" = "!" ] && { neg=1; line=${line:1}; }
  line=${line%/}
  [ -d "$SRC/$line" ] && line="$line/*"
  if [ $neg = 1 ]; then exc+=("$line"); else inc+=("$line"); fi
done < "$LIST"

rm -rf "$OUT" && mkdir -p "$OUT"
sel=()
while IFS= read -r f; do
  ok=0
  for p in "${inc[@]}"; do [[ $f == $p ]] && { ok=1; break; }; done
  [ $ok = 1 ] || continue
  for p in "${exc[@]}"; do [[ $f == $p ]] && { ok=0; break; }; done
  [ $ok = 1 ] && sel+=("$f")
done < <(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's#^\./##' | sort)
if [ ${#sel[@]} -gt 0 ]; then
  (cd "$OUT" && printf '%s\n' "${sel[@]}" | sed -n 's#/[^/]*$##p' | sort -u | xargs -r mkdir -p)
  for f in "${sel[@]}"; do printf '%s\0%s\0' "$SRC/$f" "$OUT/$f"; done | xargs -0 -n 2 ln -s
fi
echo "stage-sources.sh: ${#sel[@]} of $(cd "$SRC" && find . -type f \( -name '*.kt' -o -name '*.java' \) | wc -l) source files staged into $OUT"
