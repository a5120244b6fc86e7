import bralatra.UsbOptoRel32;

/** Writes each number given as relay bits and prints what the board reads back. */
public class Relays {
	public static void main(String[] args) throws Exception {
		UsbOptoRel32 board = new UsbOptoRel32();
		if (!board.open()) {
			System.out.println("No board found");
			return;
		}
		for (String arg : args) {
			// Arguments are signed decimal; a negative value sets bit 31, as parseInt rejects
			// values above 2147483647.
			board.digitalOut(Integer.parseInt(arg));
			System.out.println("wrote " + arg + ", inputs " + board.digitalIn() + ", state change " + board.readStateChange());
		}
		board.close();
	}
}
