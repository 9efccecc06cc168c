/*
 * Tests the grammar on its own: a protocol that uses every construct must parse without syntax
 * errors, printing it and parsing it again must give the same text, and broken input must leave
 * errors on the resource instead of throwing.
 */
package di.gloss.partypes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.xtext.resource.XtextResource;
import org.eclipse.xtext.serializer.ISerializer;
import org.junit.jupiter.api.Test;

public class LanguageTest {
	/**
	 * Covers each statement kind and operator in one protocol. The tests here check only syntax,
	 * not whether the protocol passes validation.
	 */
	static final String ALL_CONSTRUCTS = "protocol all 4 {\n"
			+ " message 0 1 {x: integer | x > 0 and not (x = 3) or x % 2 != 1}\n"
			+ " broadcast 0 n: natural\n"
			+ " gather 1 float[size]\n"
			+ " scatter 0 positive[8]\n"
			+ " reduce 0 sum integer\n"
			+ " allreduce max v: {y: integer[] | length(y) >= 2 => y[0] <= y[1]}\n"
			+ " allgather integer[4]\n"
			+ " val k: {z: integer | z in 1 .. 10 ? true : (forall j: j * 2 - 1 < z / 1 <=> false)}\n"
			+ " foreach i: 0 .. size - 2 if i = #[1, 2][0] message i i + 1 float else { }\n"
			+ "}\n";

	@Test
	void parsesEveryConstruct() throws Exception {
		// The comparison is made as a string, so a failure shows the parse errors themselves.
		assertEquals("[]", Protocols.parse(ALL_CONSTRUCTS).getErrors().toString());
	}

	@Test
	void serializedProtocolParsesBackToTheSameText() throws Exception {
		ISerializer serializer = Protocols.INJECTOR.getInstance(ISerializer.class);
		String text = serializer.serialize(Protocols.parse(ALL_CONSTRUCTS).getContents().get(0));
		XtextResource again = Protocols.parse(text);
		assertTrue(again.getErrors().isEmpty());
		// Printing is compared after one round trip, not against ALL_CONSTRUCTS, since the printed
		// layout may differ from the source.
		assertEquals(text, serializer.serialize(again.getContents().get(0)));
	}

	@Test
	void syntaxErrorIsReportedNotThrown() throws Exception {
		// The message statement stops after its sender, so the parser must report an error.
		XtextResource resource = Protocols.parse("protocol broken 4 message 0");
		assertFalse(resource.getErrors().isEmpty());
	}
}
