#!/usr/bin/env python3
"""Jetifier for class files: rewrites support-library class names in the constant pool to their
AndroidX names (what Android's Jetifier does to pre-AndroidX libraries such as arouter-api 1.5.2).
Usage: jetify_classes.py DIR...  (rewrites every .class under each DIR in place)"""
import os, struct, sys

MAP = [(b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
       (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment")]

def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, idx, changed = 10, 1, False
    while idx < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + n]
            t = s
            for a, b in MAP:
                t = t.replace(a, b)
            changed |= t != s
            out += bytes([1]) + struct.pack(">H", len(t)) + t
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[i:i + size]
            i += size
            if tag in (5, 6):
                idx += 1
        idx += 1
    out += data[i:]
    return bytes(out) if changed else None

for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith(".class"):
                p = os.path.join(d, f)
                new = rewrite(open(p, "rb").read())
                if new:
                    open(p, "wb").write(new)
                    print("jetified", p)
