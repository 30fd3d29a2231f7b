// Part of the CameraView stand-in (not a library class): writes JPEG frames as an MP4 file with one Motion-JPEG
// video track ('jpeg' sample entry), each frame lasting frameMs.
package com.otaliastudios.cameraview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class Mp4 {
    private static final byte[] MATRIX = i32(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);

    private Mp4() {
    }

    static void write(File file, List<byte[]> frames, int w, int h, int frameMs) throws IOException {
        int n = frames.size(), duration = n * frameMs;
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), i32(0x200),
                "isommp41".getBytes(StandardCharsets.US_ASCII));
        ByteBuffer sizes = ByteBuffer.allocate(4 * n), offsets = ByteBuffer.allocate(4 * n);
        // Chunk offsets start after ftyp and the 8-byte mdat header. ftyp is 8 + 4 + 4 + 8 = 24
        // bytes, so the first frame sits at offset 32.
        long mdat = 8, at = ftyp.length + 8;
        for (byte[] f : frames) {
            sizes.putInt(f.length);
            offsets.putInt((int) at);
            at += f.length;
            mdat += f.length;
        }
        // stsc puts one sample in each chunk, so every frame gets its own stco offset from the
        // loop above.
        byte[] stbl = box("stbl",
                box("stsd", i32(0, 1), box("jpeg", new byte[6], i16(1, 0, 0), i32(0, 0, 0), i16(w, h),
                        i32(0x480000, 0x480000, 0), i16(1), new byte[32], i16(24, -1))),
                box("stts", i32(0, 1, n, frameMs)),
                box("stsc", i32(0, 1, 1, 1, 1)),
                box("stsz", i32(0, 0, n), sizes.array()),
                box("stco", i32(0, n), offsets.array()));
        byte[] minf = box("minf", box("vmhd", i32(1), i16(0, 0, 0, 0)),
                box("dinf", box("dref", i32(0, 1), box("url ", i32(1)))), stbl);
        // Both mdhd and mvhd use a timescale of 1000, so the durations are in milliseconds. For
        // example, 30 frames at 40 ms give 1200.
        byte[] mdia = box("mdia", box("mdhd", i32(0, 0, 0, 1000, duration), i16(0x55C4, 0)),
                box("hdlr", i32(0, 0), "vide".getBytes(StandardCharsets.US_ASCII), i32(0, 0, 0),
                        "VideoHandler\0".getBytes(StandardCharsets.US_ASCII)), minf);
        byte[] moov = box("moov",
                box("mvhd", i32(0, 0, 0, 1000, duration, 0x10000), i16(0x100, 0), i32(0, 0), MATRIX, i32(0, 0, 0, 0, 0, 0, 2)),
                box("trak", box("tkhd", i32(3, 0, 0, 1, 0, duration, 0, 0), i16(0, 0, 0, 0), MATRIX, i32(w << 16, h << 16)), mdia));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(i32((int) mdat));
            out.write("mdat".getBytes(StandardCharsets.US_ASCII));
            for (byte[] f : frames) out.write(f);
            out.write(moov);
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] p : parts) size += p.length;
        ByteBuffer b = ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] p : parts) b.put(p);
        return b.array();
    }

    private static byte[] i32(int... v) {
        ByteBuffer b = ByteBuffer.allocate(4 * v.length);
        for (int x : v) b.putInt(x);
        return b.array();
    }

    private static byte[] i16(int... v) {
        ByteBuffer b = ByteBuffer.allocate(2 * v.length);
        for (int x : v) b.putShort((short) x);
        return b.array();
    }
}
