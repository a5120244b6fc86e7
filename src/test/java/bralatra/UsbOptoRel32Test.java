/*
 * Checks UsbOptoRel32 against a board whose inputs read back its relay outputs: opening and
 * closing, 32-bit round trips, changed-bit reports, and errors when not open.
 */
package bralatra;

import static org.junit.Assert.*;

import java.io.IOException;
import org.junit.Test;

public class UsbOptoRel32Test {
	private UsbOptoRel32 opened() {
		UsbOptoRel32 board = new UsbOptoRel32();
		assertTrue(board.open());
		return board;
	}

	@Test
	public void openAndCloseClearsOutputs() throws IOException {
		UsbOptoRel32 board = opened();
		assertTrue(board.isOpen());
		board.digitalOut(0xFF);
		board.close();
		assertFalse(board.isOpen());
		// A fresh open must read 0, so close must clear the 0xFF written before it.
		assertEquals(0, opened().digitalIn());
	}

	@Test
	public void writeReadsBackAll32Bits() throws IOException {
		UsbOptoRel32 board = opened();
		// Bit 31 is set, so a negative int must survive the round trip.
		board.digitalOut(0x80000005);
		assertEquals(0x80000005, board.digitalIn());
	}

	@Test
	public void stateChangeGivesChangedBits() throws IOException {
		UsbOptoRel32 board = opened();
		// Discards changes left over from earlier writes.
		board.readStateChange();
		board.digitalOut(0b0110);
		assertEquals(0b0110, board.readStateChange());
		board.digitalOut(0b0011);
		// 0110 XOR 0011 = 0101, the bits that flipped since the last call.
		assertEquals(0b0101, board.readStateChange());
		assertEquals(0, board.readStateChange());
	}

	@Test
	public void notOpenThrows() throws IOException {
		UsbOptoRel32 board = new UsbOptoRel32();
		// The second pass checks that a closed board throws like a never-opened one.
		for (int i = 0; i < 2; i++) {
			IOException e = assertThrows(IOException.class, board::digitalIn);
			assertEquals("No Bralatra device found", e.getMessage());
			assertThrows(IOException.class, () -> board.digitalOut(1));
			assertThrows(IOException.class, board::readStateChange);
			assertTrue(board.open());
			board.close();
		}
	}
}
