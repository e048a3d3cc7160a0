#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that res holds and that the given R classes
(ellelio.fennovik.android.phone.R, custom.android.widget.R) name keeps the id that they give it."""
import os, re, glob

ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
RES = os.path.join(ROOT, 'src/main/res')
GIVEN = ['src/main/java/ellelio/fennovik/android/phone/R.java', 'src/main/java/custom/android/widget/R.java']
VALUE_TAGS = {'string': 'string', 'string-array': 'array', 'integer-array': 'array', 'array': 'array',
              'bool': 'bool', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'integer': 'integer',
              'attr': 'attr'}


def given_ids():
    ids = {}
    for path in GIVEN:
        cur = None
        for line in open(os.path.join(ROOT, path), encoding='utf-8'):
            m = re.search(r'class (\w+) \{', line)
            if m and m.group(1) != 'R':
                cur = m.group(1)
                continue
            m = re.search(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
            if m and cur not in (None, 'styleable'):
                ids[(cur, m.group(1))] = int(m.group(2), 0)
    return ids


def held():
    names = set()
    for path in glob.glob(os.path.join(RES, '*/*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.basename(path).split('.')[0]
        text = open(path, encoding='utf-8', errors='replace').read() if path.endswith('.xml') else ''
        if folder == 'values':
            if path.endswith('public.xml'):
                continue
            for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
                if tag == 'item':
                    continue
                if tag in VALUE_TAGS:
                    names.add((VALUE_TAGS[tag], name.replace('.', '_')))
            for item in re.findall(r'<item\s[^>]*>', text):
                name, kind = re.search(r'name="([^"]+)"', item), re.search(r'type="(\w+)"', item)
                if name and kind:
                    names.add((kind.group(1), name.group(1)))
        else:
            names.add((folder, name))
        names.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
    return names


def main():
    ids = given_ids()
    rows = sorted((t, n, ids[(t, n)]) for (t, n) in held() if (t, n) in ids)
    with open(os.path.join(RES, 'values/public.xml'), 'w', encoding='utf-8') as out:
        out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by tools/public_xml.py: ids of the given R classes -->\n<resources>\n')
        for t, n, v in rows:
            out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
        out.write('</resources>\n')


if __name__ == '__main__':
    main()
