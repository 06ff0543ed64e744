/*
 * Buffers bytes written to a wrapped stream in an array borrowed from a BufferPool, and passes
 * them on when the array fills or on flush. Writes at least one buffer long that arrive while the
 * array is empty skip the array. close flushes, closes the wrapped stream, then returns the array
 * to the pool.
 */
package com.velmetra.libs.bufferedio;

import com.velmetra.libs.pool.BufferPool;

import java.io.IOException;
import java.io.OutputStream;

public final class PooledBufferedOutputStream extends OutputStream {
	public final OutputStream out;
	public BufferPool pool;
	public byte[] buffer;
	public int position;

	public PooledBufferedOutputStream(OutputStream out, BufferPool pool) {
		// Uses a 65536-byte buffer when no size is given.
		this(out, pool, 65536);
	}

	public PooledBufferedOutputStream(OutputStream out, BufferPool pool, int bufferSize) {
		super();
		this.out = out;
		this.pool = pool;
		this.buffer = (byte[]) pool.get(bufferSize, byte[].class);
	}

	@Override
	public void close() throws IOException {
		try {
			flush();
			out.close();
			releaseBuffer();
		} catch (Throwable t) {
			out.close();
			throw t;
		}
	}

	@Override
	public void flush() throws IOException {
		flushBuffer();
		out.flush();
	}

	public final void releaseBuffer() {
		if (buffer != null) {
			pool.put(buffer);
			buffer = null;
		}
	}

	public final void flushIfFull() throws IOException {
		// Flushing as soon as the array fills keeps position below buffer.length between calls.
		if (position == buffer.length)
			flushBuffer();
	}

	public final void flushBuffer() throws IOException {
		if (position > 0) {
			out.write(buffer, 0, position);
			position = 0;
		}
	}

	@Override
	public void write(int oneByte) throws IOException {
		buffer[position++] = (byte) oneByte;
		flushIfFull();
	}

	@Override
	public void write(byte[] bytes) throws IOException {
		write(bytes, 0, bytes.length);
	}

	@Override
	public void write(byte[] bytes, int start, int length) throws IOException {
		int i = 0;
		// With a 65536-byte buffer holding 10 bytes and length 100000, the first pass copies 65526
		// bytes and flushes. The second pass copies the remaining 34474 bytes into the empty
		// buffer, because they are fewer than 65536.
		do {
			int copyLength, j = i + start;
			// An empty buffer and a chunk at least as large as the buffer go straight to the stream
			if (position != 0 || length - i < buffer.length) {
				copyLength = Math.min(length - i, buffer.length - position);
				System.arraycopy(bytes, j, buffer, position, copyLength);
				position += copyLength;
			} else {
				copyLength = length - i;
				out.write(bytes, j, copyLength);
				return;
			}
			i += copyLength;
			flushIfFull();
		} while (i < length);
	}
}
