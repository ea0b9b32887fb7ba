#!/usr/bin/env python3
"""Jetify a library jar that was published against the old Android support library (as Gradle's jetifier does
at build time): rename every support-library class it names to its AndroidX class.
Usage: jetify.py IN.jar OUT.jar"""
import sys, zipfile

from classfile import rewrite_class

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


with zipfile.ZipFile(sys.argv[1]) as zin, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as zout:
    for info in zin.infolist():
        data = zin.read(info.filename)
        zout.writestr(info.filename, rewrite_class(data, fix) if info.filename.endswith(".class") else data)
