/*
 * Runs protocol texts through parsing and every validation check, then compares the error
 * messages, each prefixed with its line number, to the expected ones. Warnings are filtered out.
 */
package di.gloss.partypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.xtext.diagnostics.Severity;
import org.eclipse.xtext.validation.Issue;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class ValidatorTest {
	static List<String> errors(String text) throws Exception {
		// Each entry looks like "2: Sender must be between 0 and the number of processes".
		return Protocols.validate(text).stream().filter(i -> i.getSeverity() == Severity.ERROR)
				.map(i -> i.getLineNumber() + ": " + i.getMessage()).collect(Collectors.toList());
	}

	@Test
	void validProtocolHasNoErrors() throws Exception {
		// The expected result is an empty list, so any error at all fails the test.
		assertEquals(List.of(), errors("protocol ring 4\n"
				+ "foreach i: 0 .. size - 2\n"
				+ "message i i + 1 {x: integer | x > 0}"));
	}

	@Test
	void refinementsConstrainTheirOwnVariable() throws Exception {
		// Both refinements reuse the name x as their own variable, and the test expects this to be
		// accepted.
		assertEquals(List.of(), errors("protocol p 4 {\n"
				+ "val x: {x: integer | x >= 0} val y: {x: integer | x = 1} message 0 y integer }"));
	}

	@Test
	void senderAndReceiverMustBeProcesses() throws Exception {
		assertEquals(List.of("2: Sender must be between 0 and the number of processes"),
				errors("protocol p 4 {\nmessage 4 1 integer\nmessage 0 1 integer }"));
		assertEquals(List.of("3: Receiver must be between 0 and the number of processes"),
				errors("protocol p 4 {\nmessage 0 1 integer\nmessage 0 4 integer }"));
	}

	@Test
	void sizeMustBeAPositiveInteger() throws Exception {
		// An array literal as the size gives an array type, which fails the integer rule; 0 fails
		// the positive rule.
		assertEquals(List.of("1: The number of processes must be an integer number"), errors("protocol p #[1, 2]"));
		assertEquals(List.of("1: The number of processes must be positive"), errors("protocol p 0"));
	}

	/** One further rule per row: the protocol's body and the error it must raise. */
	@ParameterizedTest
	@CsvSource(delimiter = ';', value = {
			"message 1 1 integer; Cannot exchange messages between the same process",
			"val v: {x: integer | x > 0 and x < 0}; Type restrictions are not consistent",
			"broadcast 4 integer; Root must be between 0 and the number of processes",
			"gather 0 integer; Must gather an array",
			"scatter 0 integer; Must scatter an array",
			"scatter 0 integer[6]; The length of the array must be divisible by the number of processes",
			"foreach i: 0 .. true message 0 1 integer; Bounds in ranges must be of integer datatype",
			"message 0 y integer; y cannot be resolved to a variable",
			"message 0 1 integer[][]; Multidimensional arrays are not supported",
			"message 0 1 {x: integer | x + 1}; Expected proposition here",
			"{ val a: integer[2] message 0 a[2] integer }; Index must be between 0 and the length of the array",
			"message 0 b[0] integer; b cannot be resolved to a variable",
			"message 0 length(b) integer; b cannot be resolved to a variable",
	})
	void ruleIsEnforced(String body, String message) throws Exception {
		List<String> errors = errors("protocol p 4\n" + body);
		// contains rather than equals lets other errors appear alongside; the full list is printed
		// when the check fails.
		assertTrue(errors.contains("2: " + message), errors.toString());
	}
}
