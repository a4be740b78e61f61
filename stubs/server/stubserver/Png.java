// Part of the stand-in backend (stubs/server): draws the pictures it serves under /img/ (avatars, card
// photos, banners) as small PNGs: a background colour taken from the picture's name and a lighter figure.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Png {

    private Png() {
    }

    /** avatar_* are square, photo_* portrait (3:4), anything else a wide banner. */
    static byte[] draw(String name) {
        int w;
        int h;
        if (name.startsWith("avatar") || name.startsWith("buyer")) {
            w = 160;
            h = 160;
        } else if (name.startsWith("photo")) {
            w = 240;
            h = 320;
        } else {
            w = 320;
            h = 160;
        }
        int hash = name.hashCode();
        float hue = ((hash >>> 8) % 360) / 360f;
        int bg = hsv(hue, 0.45f, 0.80f);
        int fg = hsv(hue, 0.15f, 0.97f);
        byte[] raw = new byte[h * (1 + w * 3)];
        int i = 0;
        double cx = w / 2.0;
        double headY = h * 0.38;
        double headR = Math.min(w, h) * 0.17;
        double bodyY = h * 0.92;
        double bodyRx = w * 0.32;
        double bodyRy = h * 0.30;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                double dx = x - cx;
                boolean head = dx * dx + (y - headY) * (y - headY) <= headR * headR;
                boolean body = (dx * dx) / (bodyRx * bodyRx) + ((y - bodyY) * (y - bodyY)) / (bodyRy * bodyRy) <= 1;
                int c = head || body ? fg : bg;
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream ih = new DataOutputStream(ihdr);
            ih.writeInt(w);
            ih.writeInt(h);
            ih.writeByte(8);   // bit depth
            ih.writeByte(2);   // truecolour RGB
            ih.writeByte(0);
            ih.writeByte(0);
            ih.writeByte(0);
            chunk(out, "IHDR", ihdr.toByteArray());
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) {
                int n = deflater.deflate(buffer);
                packed.write(buffer, 0, n);
            }
            deflater.end();
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }

    private static int hsv(float h, float s, float v) {
        float r;
        float g;
        float b;
        int sector = (int) (h * 6) % 6;
        float f = h * 6 - (int) (h * 6);
        float p = v * (1 - s);
        float q = v * (1 - f * s);
        float t = v * (1 - (1 - f) * s);
        switch (sector) {
            case 0: r = v; g = t; b = p; break;
            case 1: r = q; g = v; b = p; break;
            case 2: r = p; g = v; b = t; break;
            case 3: r = p; g = q; b = v; break;
            case 4: r = t; g = p; b = v; break;
            default: r = v; g = p; b = q; break;
        }
        return ((int) (r * 255) << 16) | ((int) (g * 255) << 8) | (int) (b * 255);
    }
}
