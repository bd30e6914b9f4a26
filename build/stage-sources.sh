#!/bin/bash
# Copies src/main/java to target/staged-java, leaving out the sources named in $1 (not joined yet).
set -e
rm -rf target/staged-java; mkdir -p target; cp -r src/main/java target/staged-java
for f in $1; do rm -f "target/staged-java/$f"; done
