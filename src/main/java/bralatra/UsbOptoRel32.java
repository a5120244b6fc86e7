package bralatra;

import com.bralatra.qlib32.qlib32;

public class UsbOptoRel32 {
	/**
	 * Static and reassigned by every constructor call, so all instances share whichever qlib32 was
	 * created last.
	 */
	private static qlib32 qlib;
	
	/* low level functions for the usb opto rel board */

    private int handle = 0;

    /**
     * Create a object ready to communicate with the UsbOptoRel32 hardware device
     */
    public UsbOptoRel32()
    {
    	qlib = new qlib32();
    }
    
    /**
     * Tries to open the Usb board at board address 0.
     * 
     * @return True if the device was successfully opened. False otherwise.
     */

        public boolean open() {
            // A handle of 0 means the open failed; every other method treats 0 as "not open".
            handle = qlib.QAPIExtOpenCard(73,0); //open handle to board, device id: 73, board address: 0
		if (handle != 0)
			{
			return true;
			}
		else
			{
			return false;
			}
        }

    /**
     * Close the connection to the UsbOptoRel32 hardware device
     */
    public void close() {
            
			// Outputs are cleared before the handle is dropped, so relays do not stay energised
			// after close; skipped when never opened.
			if (handle != 0)
			{
				//set all outputs to 0
				qlib.QAPIExtWriteDO32(handle,0,0,0);
			}
			// Resetting to 0 makes later reads and writes throw IOException until open succeeds
			// again.
			handle = 0;
            
            
    }
     /** Read the current status of the board as a 32 bits integer
      *
      *	@return the status of the input pins
      */

    public int digitalIn() throws java.io.IOException{
		if (handle == 0) throw new java.io.IOException("No Bralatra device found");
		

        return qlib.QAPIExtReadDI32(handle,0,0);

    }

    /** Read the state change information of the board
      *
      *	@return the state change value reported by the board
      */

    public int readStateChange() throws java.io.IOException{
		if (handle == 0) throw new java.io.IOException("No Bralatra device found");

        // Reads state-change data through special function code 18, not a plain input read.
        return qlib.QAPIExtSpecial(handle,18,0,0);

    }


     /** Sets data to the output pins of the UsbOptoRel32.
      *
      * @param data 32bits integer with the value for the output pins
      *
      */


    public void digitalOut(int data)throws java.io.IOException  {

		if (handle == 0) throw new java.io.IOException("No Bralatra device found");


        qlib.QAPIExtWriteDO32(handle,0,data,0);
        
    }
    
    public boolean isOpen() {
        if (handle != 0)
        {
            return true;
        }else{
            return false;}
}


    
    
}
