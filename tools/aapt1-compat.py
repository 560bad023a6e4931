#!/usr/bin/env python3
"""Rewrites AAR res/ folders (in place) so that Debian's aapt (v1) accepts what aapt2 wrote/accepts:
  * <id name="x"/>                     -> <item type="id" name="x"/>
  * <macro name="m">value</macro>      -> removed; every @macro/m reference is replaced by its value
  * an <attr> repeated inside one <declare-styleable> -> only the first is kept;
    <attr format=".." name="android:x"/> in a styleable -> <attr name="android:x"/>
  * ="@id/x" in layout/xml/menu files             -> ="@+id/x"
  * <dimen name="x">30%</dimen>                   -> <item name="x" type="dimen" format="fraction">30%</item>
  * <attr name="android:lStar"/> in a styleable  -> removed: Debian's framework-res.apk (API 29) has no android:lStar
usage: aapt1-compat.py RES_DIR [RES_DIR ...]
"""
import glob, os, re, sys

ID_RE = re.compile(r'<id\s+name="([^"]+)"\s*/>')
MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
STYLEABLE_RE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_RE = re.compile(r'<attr\b[^>]*/>|<attr\b[^>]*[^/]>.*?</attr>', re.S)
FRACTION_DIMEN_RE = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>')
NAME_RE = re.compile(r'\bname="([^"]+)"')


def dedupe_styleable(m):
    seen = set()

    def one(a):
        name = NAME_RE.search(a.group(0)).group(1)
        if name in seen or name == 'android:lStar':
            return ''
        seen.add(name)
        if name.startswith('android:') and a.group(0).endswith('/>'):
            return f'<attr name="{name}"/>'  # aapt v1: a format here means "redefine the framework attr"
        return a.group(0)
    return m.group(1) + ATTR_RE.sub(one, m.group(2)) + m.group(3)


def main(dirs):
    files = [f for d in dirs for f in glob.glob(os.path.join(d, '**', '*.xml'), recursive=True)]
    macros, texts = {}, {}
    for f in files:
        with open(f, encoding='utf-8') as fh:
            s = fh.read()
        if '/values' in f.replace(os.sep, '/'):
            for name, value in MACRO_RE.findall(s):
                macros[name] = value.strip()
            s = MACRO_RE.sub('', s)
            s = ID_RE.sub(r'<item type="id" name="\1"/>', s)
            s = FRACTION_DIMEN_RE.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
            if '<declare-styleable' in s:
                s = STYLEABLE_RE.sub(dedupe_styleable, s)
        else:
            # aapt2 accepts forward references to ids declared later with @+id; aapt v1 wants @+id
            s = s.replace('="@id/', '="@+id/')
        texts[f] = s
    for _ in range(5):  # macros may refer to macros
        for k, v in macros.items():
            if '@macro/' in v:
                macros[k] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for f, s in texts.items():
        if '@macro/' in s:
            s = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
        with open(f, encoding='utf-8') as fh:
            old = fh.read()
        if s != old:
            with open(f, 'w', encoding='utf-8') as fh:
                fh.write(s)


if __name__ == '__main__':
    main(sys.argv[1:])
