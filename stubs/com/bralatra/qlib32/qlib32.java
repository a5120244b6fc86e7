package com.bralatra.qlib32;

/**
 * Stand-in for the board's driver: simulates one board (card id 73, board address 0) whose
 * relay outputs are wired back to its inputs. The state is static, as it belongs to the board.
 */
public class qlib32 {
	private static int outputs;
	private static int lastSeen;

	public int QAPIExtOpenCard(int cardId, int boardAddress) {
		return cardId == 73 && boardAddress == 0 ? 1 : 0;
	}

	public int QAPIExtWriteDO32(int handle, int channel, int data, int mode) {
		outputs = data;
		return 0;
	}

	public int QAPIExtReadDI32(int handle, int channel, int mode) {
		return outputs;
	}

	/** Job 18: the input bits changed since job 18 was last asked. */
	public int QAPIExtSpecial(int handle, int job, int par1, int par2) {
		if (job != 18) return 0;
		int changed = lastSeen ^ outputs;
		lastSeen = outputs;
		return changed;
	}
}
