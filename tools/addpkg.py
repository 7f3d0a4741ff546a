#!/usr/bin/env python3
"""Adds the resource package of a second linked .ap_ (the host app's, package 0x7f) to a first one
(the module's, package 0x36), in place: addpkg.py MODULE.ap_ HOST.ap_ (tools/resources.sh).

The result is one resources.arsc with both packages, as the app had them at run time:
- one global string pool: the module's strings, then the host's (each string keeps its raw
  encoding, re-encoded only when the two pools differ in UTF-8/UTF-16); the host's string values
  and the tag names of its styled strings move past the module's strings;
- the host's files (res/...) go under res-host/, their paths renamed in the pool; the host's
  manifest and table are left out.

Chunk layouts are those of frameworks/base/libs/androidfw/include/androidfw/ResourceTypes.h."""
import os
import struct
import sys
import zipfile

PREFIX = 'res-host/'
RES_STRING_POOL, RES_TABLE, RES_TABLE_PACKAGE, RES_TABLE_TYPE = 0x0001, 0x0002, 0x0200, 0x0201
TYPE_STRING = 0x03  # Res_value.dataType of a string value (data: index in the global pool)
UTF8 = 0x100        # ResStringPool_header flag


def chunks(buf, start, end):
    """(offset, type, header size, size) of each chunk from start to end."""
    while start < end:
        typ, hsize, size = struct.unpack_from('<HHI', buf, start)
        yield start, typ, hsize, size
        start += size


def each_value(pkg, on_value):
    """Calls on_value(buf, offset) for each Res_value of a package chunk: the value of each plain
    entry and the values of each map entry (styles, arrays, plurals)."""
    _, ch, cs = struct.unpack_from('<HHI', pkg, 0)
    for c, typ, hsize, _ in chunks(pkg, ch, cs):
        if typ != RES_TABLE_TYPE:
            continue
        count, estart = struct.unpack_from('<II', pkg, c + 12)
        assert pkg[c + 9] & 0x03 == 0, 'sparse or 16-bit-offset type chunks are not handled'
        for i in range(count):
            eo = struct.unpack_from('<I', pkg, c + hsize + 4 * i)[0]
            if eo == 0xffffffff:  # no entry in this configuration
                continue
            e = c + estart + eo
            esize, eflags = struct.unpack_from('<HH', pkg, e)
            if eflags & 0x0001:  # map entry: header (parent, count), then (name, Res_value) pairs
                m = e + esize
                for _ in range(struct.unpack_from('<I', pkg, e + 12)[0]):
                    on_value(pkg, m + 4)
                    m += 12
            else:
                on_value(pkg, e + esize)


def pool_read(buf, off):
    """The strings of the pool at off, each as (raw bytes with length prefixes and terminator,
    text), its styles (lists of [name, first, last] spans), flags and size."""
    _, hsize, size, count, scount, flags, sstart, ystart = struct.unpack_from('<HHIIIIII', buf, off)
    offs = struct.unpack_from('<%dI' % count, buf, off + hsize)
    soffs = struct.unpack_from('<%dI' % scount, buf, off + hsize + 4 * count)
    strings = []
    for o in offs:
        p = q = off + sstart + o
        if flags & UTF8:  # UTF-16 length (1 or 2 bytes), UTF-8 length (1 or 2 bytes), bytes, 0
            q += 2 if buf[q] & 0x80 else 1
            n = buf[q]
            q += 1
            if n & 0x80:
                n, q = ((n & 0x7f) << 8) | buf[q], q + 1
            text = bytes(buf[q:q + n]).decode('utf-8', 'replace')
            end = q + n + 1
        else:  # UTF-16 length (1 or 2 shorts), UTF-16 units, 0
            n = struct.unpack_from('<H', buf, q)[0]
            q += 2
            if n & 0x8000:
                n, q = ((n & 0x7fff) << 16) | struct.unpack_from('<H', buf, q)[0], q + 2
            text = bytes(buf[q:q + 2 * n]).decode('utf-16-le', 'replace')
            end = q + 2 * n + 2
        strings.append((bytes(buf[p:end]), text))
    styles = []
    for o in soffs:
        p, spans = off + ystart + o, []
        while struct.unpack_from('<I', buf, p)[0] != 0xffffffff:
            spans.append(list(struct.unpack_from('<III', buf, p)))
            p += 12
        styles.append(spans)
    return strings, styles, flags, size


def encode(text, utf8):
    """A string's raw bytes in a pool of the given encoding."""
    def length(n, wide):
        if wide:
            return struct.pack('<H', n) if n < 0x8000 else struct.pack('<HH', (n >> 16) | 0x8000, n & 0xffff)
        return bytes([n]) if n < 0x80 else bytes([(n >> 8) | 0x80, n & 0xff])
    u16 = text.encode('utf-16-le')
    if utf8:
        b = text.encode('utf-8')
        return length(len(u16) // 2, False) + length(len(b), False) + b + b'\0'
    return length(len(u16) // 2, True) + u16 + b'\0\0'


def pool_write(raws, styles, flags):
    data, offs = bytearray(), []
    for r in raws:
        offs.append(len(data))
        data += r
    data += b'\0' * (-len(data) % 4)
    sdata, soffs = bytearray(), []
    for spans in styles:
        soffs.append(len(sdata))
        for s in spans:
            sdata += struct.pack('<III', *s)
        sdata += struct.pack('<I', 0xffffffff)
    if styles:
        sdata += struct.pack('<II', 0xffffffff, 0xffffffff)
    sstart = 28 + 4 * (len(offs) + len(soffs))
    size = sstart + len(data) + len(sdata)
    head = struct.pack('<HHIIIIII', RES_STRING_POOL, 28, size, len(offs), len(soffs),
                       flags & ~1,  # not sorted any more
                       sstart, sstart + len(data) if styles else 0)
    return head + struct.pack('<%dI' % len(offs), *offs) + struct.pack('<%dI' % len(soffs), *soffs) \
        + data + sdata


def merge(arsc1, arsc2, files2):
    """One resources.arsc of both tables' packages over a joined global string pool."""
    a, b = bytearray(arsc1), bytearray(arsc2)
    s1, y1, f1, p1 = pool_read(a, 12)
    s2, y2, f2, p2 = pool_read(b, 12)
    utf8 = f1 & UTF8
    raws = [r for r, _ in s1]
    for r, t in s2:
        if t in files2:
            r = encode(PREFIX + t[len('res/'):], utf8)
        elif (f2 ^ f1) & UTF8:
            r = encode(t, utf8)
        raws.append(r)
    n1 = len(s1)
    # style i belongs to string i: the module's styles are padded to its string count, then the
    # host's follow with their tag names moved past the module's strings
    styles = y1
    if y2:
        styles = y1 + [[] for _ in range(n1 - len(y1))] + [[[s[0] + n1] + s[1:] for s in sp] for sp in y2]
    pkgs = []
    for buf, pool_size, shift in ((a, p1, 0), (b, p2, n1)):
        _, _, size = struct.unpack_from('<HHI', buf, 0)
        for c, typ, _, cs in chunks(buf, 12 + pool_size, size):
            chunk = bytearray(buf[c:c + cs])
            if typ == RES_TABLE_PACKAGE and shift:
                def move(v, o):
                    if v[o + 3] == TYPE_STRING:
                        struct.pack_into('<I', v, o + 4, struct.unpack_from('<I', v, o + 4)[0] + shift)
                each_value(chunk, move)
            pkgs.append(bytes(chunk))
    body = pool_write(raws, styles, f1) + b''.join(pkgs)
    return struct.pack('<HHII', RES_TABLE, 12, 12 + len(body), len(pkgs)) + body


def main(target, host):
    with zipfile.ZipFile(host) as z:
        hitems = [(i, z.read(i)) for i in z.infolist()]
    hfiles = {i.filename for i, _ in hitems if i.filename.startswith('res/')}
    harsc = next(d for i, d in hitems if i.filename == 'resources.arsc')
    with zipfile.ZipFile(target) as z:
        items = [(i, z.read(i)) for i in z.infolist()]
    tmp = target + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as z:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = merge(data, harsc, hfiles)
            z.writestr(info, data)
        for info, data in hitems:
            if info.filename in hfiles:
                info.filename = PREFIX + info.filename[len('res/'):]
                z.writestr(info, data)
    os.replace(tmp, target)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
