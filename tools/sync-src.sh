#!/usr/bin/env bash
# Copies src/main/java to <build directory>/app-src, the build's source root, less the
# first-commit files named in tools/left-out.txt (those not brought into the build yet).
#   bash tools/sync-src.sh <project basedir> <build directory> [left-out list]
set -euo pipefail
BASE=$(cd "$1" && pwd)
OUT=${2:-$BASE/target}/app-src
LIST=${3:-$BASE/tools/left-out.txt}
rm -rf "$OUT"; mkdir -p "$OUT"
cp -rp "$BASE/src/main/java/." "$OUT/"
{ grep -v '^\s*\(#\|$\)' "$LIST" || true; } | while read -r f; do
  rm -f "$OUT/${f#src/main/java/}"
done
