#!/usr/bin/env python3
# Run once to make the content stand-in server's catalogue (stubs/server/catalogue): for each picture a
# thumbnail PNG and an unencrypted zip of <id>_origin (line art), <id>_region (region map) and detail.json.
import json, math, os, struct, zipfile, zlib

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), "catalogue")
W = H = 256

def png(w, h, rows):
    raw = b"".join(b"\0" + bytes(v for px in row for v in px) for row in rows)
    def chunk(t, d): return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))

def rect(x1, y1, x2, y2): return lambda x, y: x1 <= x <= x2 and y1 <= y <= y2
def circle(cx, cy, r): return lambda x, y: (x - cx) ** 2 + (y - cy) ** 2 <= r * r
def ring(cx, cy, r1, r2): return lambda x, y: r1 * r1 < (x - cx) ** 2 + (y - cy) ** 2 <= r2 * r2
def poly(*pts):
    def inside(x, y):
        c = False
        for i in range(len(pts)):
            (ax, ay), (bx, by) = pts[i], pts[i - 1]
            if (ay > y) != (by > y) and x < (bx - ax) * (y - ay) / (by - ay) + ax: c = not c
        return c
    return inside

# each picture: six shapes (later ones lie on top), each with its colour group 1..3
PICS = {
    "house": [(rect(50, 110, 206, 220), 1), (poly((30, 112), (128, 30), (226, 112)), 2), (rect(110, 150, 146, 220), 3),
              (rect(62, 126, 96, 160), 3), (rect(160, 126, 194, 160), 3), (rect(170, 40, 192, 90), 2)],
    "flower": [(rect(122, 140, 134, 240), 2), (circle(128, 70, 34), 1), (circle(70, 110, 34), 1),
               (circle(186, 110, 34), 1), (circle(128, 150, 30), 1), (circle(128, 110, 26), 3)],
    "target": [(circle(128, 128, 120), 1), (circle(128, 128, 100), 2), (circle(128, 128, 80), 3),
               (circle(128, 128, 60), 1), (circle(128, 128, 40), 2), (circle(128, 128, 20), 3)],
    "fish": [(poly((20, 128), (60, 70), (170, 80), (210, 128), (170, 176), (60, 186)), 1), (poly((200, 128), (246, 80), (246, 176)), 2),
             (circle(170, 118, 12), 3), (poly((80, 80), (120, 30), (140, 82)), 2), (rect(90, 100, 104, 160), 3), (rect(120, 100, 134, 160), 3)],
    "tree": [(rect(112, 160, 144, 240), 3), (circle(128, 90, 70), 1), (circle(90, 70, 14), 2),
             (circle(160, 80, 14), 2), (circle(120, 120, 14), 2), (circle(100, 170, 10), 1)],
    "boat": [(poly((30, 170), (226, 170), (190, 220), (66, 220)), 1), (rect(124, 40, 132, 170), 3), (poly((136, 44), (210, 150), (136, 150)), 2),
             (poly((120, 60), (120, 150), (60, 150)), 2), (rect(0, 222, 255, 255), 3), (circle(90, 192, 10), 2)],
    "kite": [(poly((128, 20), (200, 100), (128, 200), (56, 100)), 1), (poly((128, 20), (200, 100), (128, 100)), 2), (poly((128, 100), (56, 100), (128, 200)), 2),
             (rect(126, 200, 130, 250), 3), (circle(150, 230, 8), 1), (circle(106, 240, 8), 1)],
    "cake": [(rect(50, 140, 206, 230), 1), (rect(70, 90, 186, 140), 2), (rect(50, 170, 206, 184), 3),
             (rect(124, 50, 132, 90), 3), (circle(128, 40, 10), 2), (rect(70, 110, 186, 118), 3)],
    "stripes": [(rect(20, 20 + 36 * i, 236, 52 + 36 * i), 1 + i % 3) for i in range(6)],
    "grid": [(rect(20 + 76 * (i % 3), 40 + 90 * (i // 3), 88 + 76 * (i % 3), 120 + 90 * (i // 3)), 1 + (i + i // 3) % 3) for i in range(6)],
    "rocket": [(poly((128, 20), (166, 80), (166, 190), (90, 190), (90, 80)), 1), (circle(128, 110, 20), 3), (poly((90, 140), (56, 210), (90, 190)), 2),
               (poly((166, 140), (200, 210), (166, 190)), 2), (poly((100, 190), (156, 190), (128, 240)), 3), (poly((128, 20), (150, 54), (106, 54)), 2)],
    "moon": [(circle(128, 128, 110), 3), (circle(110, 110, 60), 1), (circle(140, 95, 58), 3),
             (circle(190, 180, 12), 2), (circle(70, 190, 10), 2), (circle(180, 60, 8), 2)],
}
PALETTES = ["E5484D", "4A90E2", "F5C542", "3FB97A", "9B59B6", "F08A24"]
CATES = [(1, "animals", "Animals", ["fish", "tree", "flower", "moon"]),
         (2, "things", "Things", ["house", "boat", "kite", "cake"]),
         (3, "shapes", "Shapes", ["target", "stripes", "grid", "rocket"])]

def build(name, shapes, colors):
    cell = [[0] * W for _ in range(H)]
    for y in range(H):
        for x in range(W):
            for i, (f, _) in enumerate(shapes):
                if f(x, y): cell[y][x] = i + 1
    edge = lambda x, y: any(0 <= x + dx < W and 0 <= y + dy < H and cell[y + dy][x + dx] != cell[y][x]
                            for dx, dy in ((1, 0), (0, 1), (-1, 0), (0, -1)))
    origin, region, thumb = [], [], []
    for y in range(H):
        orow, rrow = [], []
        for x in range(W):
            c = cell[y][x]
            line = edge(x, y)
            orow.append((40, 40, 40) if line else (255, 255, 255))
            rrow.append((shapes[c - 1][1], 0, c) if c and not line else (0, 0, 0))
        origin.append(orow); region.append(rrow)
    thumb = [origin[y][::2] for y in range(0, H, 2)]
    regions = []
    for i in range(1, len(shapes) + 1):
        pts = [(x, y) for y in range(H) for x in range(W) if region[y][x][2] == i]
        xs, ys = [p[0] for p in pts], [p[1] for p in pts]
        mx, my = sum(xs) / len(xs), sum(ys) / len(ys)
        cx, cy = min(pts, key=lambda p: (p[0] - mx) ** 2 + (p[1] - my) ** 2)
        regions.append(f"{i}:{i}:{min(xs)},{min(ys)},{max(xs)},{max(ys)}:{i}:{cx},{cy}")
    groups = ";".join(f"{g}:{colors[g - 1]}:" + ",".join(str(i + 1) for i, s in enumerate(shapes) if s[1] == g) for g in (1, 2, 3))
    detail = {"size": f"{W},{H}", "axis": "LT-RB", "regions": ";".join(regions), "indices": groups}
    os.makedirs(os.path.join(OUT, "packages"), exist_ok=True)
    os.makedirs(os.path.join(OUT, "thumbs"), exist_ok=True)
    with zipfile.ZipFile(os.path.join(OUT, "packages", name + ".zip"), "w", zipfile.ZIP_DEFLATED) as z:
        z.writestr(name + "_origin", png(W, H, origin))
        z.writestr(name + "_region", png(W, H, region))
        z.writestr("detail.json", json.dumps(detail))
    with open(os.path.join(OUT, "thumbs", name + ".png"), "wb") as f:
        f.write(png(W // 2, H // 2, thumb))

pictures = []
for n, (cid, uid, cname, names) in enumerate(CATES):
    for k, name in enumerate(names):
        i = n * 4 + k
        build(name, PICS[name], [PALETTES[(i + j) % 6] for j in range(3)])
        pictures.append({"id": i + 1, "color_id": name, "cate_id": cid, "color_size": "normal", "color_type": "normal",
                         "unlock_type": 0, "corner_type": [0, 5, 1, 0][k], "cate_names": cname,
                         "daily_offset": i if i < 8 else None, "recommend": i % 3 == 2})
with open(os.path.join(OUT, "pictures.json"), "w") as f:
    json.dump(pictures, f, indent=1)
init = {"banner": [], "collection": [], "config": {}, "tag": "catalogue-1",
        "cates": [{"id": c, "cate_uid": u, "cate_name": n, "lang_cate_name": n} for c, u, n, _ in CATES]}
with open(os.path.join(OUT, "init.json"), "w") as f:
    json.dump(init, f, indent=1)
