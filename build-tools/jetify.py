#!/usr/bin/env python3
"""Jetify a library jar that was published against the old Android support library (as Gradle's jetifier does
at build time): rename every support-library class it names to its AndroidX class.
Usage: jetify.py IN.jar OUT.jar"""
import struct, sys, zipfile

MAP = [  # most specific first
    (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
    (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
    (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
    (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
    (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout"),
    (b"android/support/annotation/", b"androidx/annotation/"),
    (b"android/support/v4/view/", b"androidx/core/view/"),
    (b"android/support/v4/app/", b"androidx/fragment/app/"),
    (b"android/support/v4/content/", b"androidx/core/content/"),
]
MAP += [(a.replace(b"/", b"."), b.replace(b"/", b".")) for a, b in MAP]


def fix(b):
    for old, new in MAP:
        b = b.replace(old, new)
    return b


def rewrite_class(data):
    out = bytearray(data[:10])
    count = struct.unpack(">H", data[8:10])[0]
    i, pos = 1, 10
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = fix(data[pos + 3:pos + 3 + n])
            out += bytes([1]) + struct.pack(">H", len(s)) + s
            pos += 3 + n
        else:
            n = sizes[tag]
            out += data[pos:pos + 1 + n]
            pos += 1 + n
        i += 2 if tag in (5, 6) else 1
    out += data[pos:]
    return bytes(out)


with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as zout:
    for info in zin.infolist():
        data = zin.read(info.filename)
        zout.writestr(info.filename, rewrite_class(data) if info.filename.endswith(".class") else data)
