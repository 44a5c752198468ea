package com.sylera.pocketradio.gpsdk;

/** The command set a receipt printer speaks: ESC/POS receipts, TSC labels, CPCL. */
public enum PrinterCommand {
    ESC, TSC, CPCL
}
