/*
 * Runs the command-line entry on protocol files in a temporary directory. For valid protocols it
 * checks fragments and order in the written header; for an invalid one it checks the error printed
 * to standard error and that no header was written.
 */
package di.gloss.partypes.generator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {
	@TempDir
	Path dir;

	@Test
	public void writesTheHeaderOfAValidProtocol() throws IOException {
		Path prot = dir.resolve("ring.prot");
		// A ring of 4 processes: i sends to i + 1 for i from 0 to 2.
		Files.writeString(prot, "protocol ring 4\n\tforeach i: 0 .. size - 2\n\t\tmessage i i + 1 integer\n");
		Main.main(new String[] { prot.toString() });
		String header = Files.readString(dir.resolve("ring.h"));
		// Only fragments of the header are checked, not the whole file.
		assertTrue(header.contains("_(pure Protocol program_protocol ()"), header);
		assertTrue(header.contains("size(\\lambda \\integer size;"), header);
	}

	@Test
	public void headerKeepsTheProtocolOrderAndGrouping() throws IOException {
		Path prot = dir.resolve("nested.prot");
		// A nested block followed by a top-level message checks that grouping does not reorder
		// statements.
		Files.writeString(prot, "protocol nested 4 {\n\t{ message 0 1 integer message 1 2 {x: integer | x = 10 - (4 - 2)} }\n"
				+ "\tmessage 2 3 integer\n}\n");
		Main.main(new String[] { prot.toString() });
		String header = Files.readString(dir.resolve("nested.h"));
		// Comparing positions checks that the nested message still comes before the later one.
		assertTrue(header.indexOf("message(0, 1") < header.indexOf("message(2, 3"), header);
		// The proposition must appear with "==" in place of "=" and with its inner parentheses
		// kept.
		assertTrue(header.contains("x == 10 - (4 - 2)"), header);
	}

	@Test
	public void reportsAnErrorAndWritesNoHeader() throws IOException {
		Path prot = dir.resolve("bad.prot");
		// With size 2 the valid receivers are 0 and 1, so 5 triggers the receiver error.
		Files.writeString(prot, "protocol bad 2\n\tmessage 0 5 integer\n");
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		// Captures the issue lines Main prints to System.err; the finally block restores the old
		// stream even if main throws.
		System.setErr(new PrintStream(err, true));
		try {
			Main.main(new String[] { prot.toString() });
		} finally {
			System.setErr(old);
		}
		assertTrue(err.toString().contains("Receiver must be between 0 and the number of processes"), err.toString());
		// Main returns before generating when there is an error, so no header file should exist.
		assertFalse(Files.exists(dir.resolve("bad.h")));
	}
}
