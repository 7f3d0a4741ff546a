/*
 * Adapts one readable file to mp4parser's DataSource, so reads, seeks, transfers and copies all
 * act on a single FileChannel opened in the constructor. The shared state is the channel position:
 * read advances it and position(long) moves it, while transferTo and map use explicit offsets and
 * leave it alone. Every method except close and toString is synchronized, so position-dependent
 * calls from different threads do not interleave. Each method first defers to an ASMUtils handler
 * for its index when one exists.
 */
package ctrip.android.hotel.view.UI.video.helper;

import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.util.CastUtils;
import com.miderel.patchdispatcher.ASMUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

public class FileChannelDataSource implements DataSource {
    FileChannel channel;
    String fileName;

    /**
     * Throws FileNotFoundException if the path cannot be opened for reading. Only the stream's
     * channel is kept, and fileName holds just the last path segment for toString.
     */
    public FileChannelDataSource(String filePath) throws FileNotFoundException {
        File file = new File(filePath);
        FileInputStream fi = new FileInputStream(file);
        this.channel = fi.getChannel();
        this.fileName = file.getName();
    }

    public synchronized int read(ByteBuffer byteBuffer) throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 1) != null) {
            return (int) ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 1).accessFunc(1, new Object[]{byteBuffer}, this);
        }
        // Reads from the current position and advances it by the count returned; FileChannel.read
        // returns -1 at end of file.
        return this.channel.read(byteBuffer);
    }

    public synchronized long size() throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 2) != null) {
            return (long) ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 2).accessFunc(2, new Object[0], this);
        }
        return this.channel.size();
    }

    public synchronized long position() throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 3) != null) {
            return (long) ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 3).accessFunc(3, new Object[0], this);
        }
        return this.channel.position();
    }

    /**
     * Seeking past the end is allowed by FileChannel; a later read there returns -1.
     */
    public synchronized void position(long nuPos) throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 4) != null) {
            ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 4).accessFunc(4, new Object[]{nuPos}, this);
        } else
            this.channel.position(nuPos);
    }

    /**
     * Uses the explicit position argument and does not change the channel's own position.
     */
    public synchronized long transferTo(long position, long count, WritableByteChannel target) throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 5) != null) {
            return (long) ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 5).accessFunc(5, new Object[]{position, count, target}, this);
        }
        return this.channel.transferTo(position, count, target);
    }

    public synchronized ByteBuffer map(long startPosition, long size) throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 6) != null) {
            return (ByteBuffer) ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 6).accessFunc(6, new Object[]{startPosition, size}, this);
        }
        // Copies instead of memory-mapping: a heap buffer of exactly size bytes is allocated, with
        // l2i narrowing the long size to an int.
        ByteBuffer buffer = ByteBuffer.allocate(CastUtils.l2i(size));
        // A single positional read is made, and it does not move the channel position.
        this.channel.read(buffer, startPosition);
        // The read advanced the buffer's position, so rewind resets it to 0 and the caller sees
        // the copied bytes from the first one.
        return (ByteBuffer) ((Buffer) buffer).rewind();
    }

    public void close() throws IOException {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 7) != null) {
            ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 7).accessFunc(7, new Object[0], this);
            return;
        }
        // Once closed, further channel calls fail with ClosedChannelException, so close must come
        // last.
        this.channel.close();
    }

    @Override
    public String toString() {
        if (ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 8) != null) {
            return (String) ASMUtils.getInterface("0a7ab3d5bfca0bce0a3ba13137fd002b", 8).accessFunc(8, new Object[0], this);
        }
        return this.fileName;
    }
}
