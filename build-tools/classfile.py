"""Shared by jetify.py and unshade-kotlin-plugin.py: rewrite the UTF-8 constants of a class file."""
import struct


def rewrite_class(data, fix):
    """The class file `data` with fix(bytes) applied to each UTF-8 constant of its constant pool."""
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
