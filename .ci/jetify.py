#!/usr/bin/env python3
# Build step (called by .ci/aapt.sh): Jetifier for class files; rewrites the android.support names
# in the constant pool to their AndroidX names, as the Android build does for old libraries.
import struct, sys
MAP = [(b"android/support/v7/app/", b"androidx/appcompat/app/"), (b"android/support/v7/view/", b"androidx/appcompat/view/")]
def jetify(path):
    d = open(path, "rb").read(); n = struct.unpack(">H", d[8:10])[0]; out = [d[:10]]; i = 10; k = 1; changed = False
    while k < n:
        t = d[i]
        if t == 1:
            l = struct.unpack(">H", d[i+1:i+3])[0]; s = d[i+3:i+3+l]; s2 = s
            for a, b in MAP: s2 = s2.replace(a, b)
            changed |= s2 != s; out.append(bytes([1]) + struct.pack(">H", len(s2)) + s2); i += 3 + l
        else:
            size = {3:5, 4:5, 5:9, 6:9, 7:3, 8:3, 9:5, 10:5, 11:5, 12:5, 15:4, 16:3, 17:5, 18:5, 19:3, 20:3}[t]
            out.append(d[i:i+size]); i += size
        k += 2 if t in (5, 6) else 1
    out.append(d[i:])
    if changed: open(path, "wb").write(b"".join(out))
for p in sys.argv[1:]: jetify(p)
