#!/usr/bin/env python3
"""Lays out target/staged-src: the sources of src/main/java and stubs/ that the build compiles.

The tree does not compile as a whole yet. build/left-out.txt names what stays out of the build
(a file, or a folder ending in '/', relative to src/main/java or stubs/); every other source is
linked into target/staged-src, which the Kotlin and Java compilers read.
"""
import os, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(ROOT, "target", "staged-src")
ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs")]


def left_out():
    path = os.path.join(ROOT, "build", "left-out.txt")
    entries = set()
    if os.path.exists(path):
        with open(path) as f:
            for line in f:
                line = line.split("#")[0].strip()
                if line:
                    entries.add(line)
    return entries


def is_left_out(rel, entries):
    if rel in entries:
        return True
    parts = rel.split("/")
    return any("/".join(parts[:i]) + "/" in entries for i in range(1, len(parts)))


def main():
    entries = left_out()
    shutil.rmtree(OUT, ignore_errors=True)
    count = 0
    for src in ROOTS:
        for folder, _, files in os.walk(src):
            for name in files:
                if not name.endswith((".kt", ".java")):
                    continue
                full = os.path.join(folder, name)
                rel = os.path.relpath(full, src).replace(os.sep, "/")
                if is_left_out(rel, entries):
                    continue
                target = os.path.join(OUT, rel)
                os.makedirs(os.path.dirname(target), exist_ok=True)
                os.symlink(full, target)
                count += 1
    print(f"staged {count} sources")


if __name__ == "__main__":
    main()
