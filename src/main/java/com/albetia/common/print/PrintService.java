/*
 * Background service that takes print requests as intents and handles them one at a time on a
 * worker thread. It picks the job from the action string: a built test order or an OrderDetail
 * goes to OrderPrinter, and raw bytes go straight to the PrinterManager instance.
 */
package com.albetia.common.print;

import android.app.IntentService;
import android.content.Intent;

import com.albetia.api.vo.OrderDetail;

public class PrintService extends IntentService {
    public PrintService() {
        super("PrintService");
    }

    public PrintService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Intents with no action, or with an action not matched below, do nothing.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("action_print_test")) {
                printTest();
            } else if (intent.getAction().equals("action_print")) {
                // Raw bytes and orders are both read from the same extra key, print_extra.
                printBytes(intent.getByteArrayExtra("print_extra"));
            } else if (intent.getAction().equals("action_print_bitmap")) {
                printBitmap();
            } else if (intent.getAction().equals("action_print_order")) {
                printOrder(intent.getParcelableExtra("print_extra"));
            }
        }
    }


    private void printOrder(OrderDetail orderDetail){
        OrderPrinter.print(orderDetail);

    }

    private void printTest() {
        OrderPrinter.print(OrderPrinter.buildTestOrder());
    }

    private void printBytes(byte[] bytes) {
        // Null or empty byte arrays are dropped, so nothing is written to the printer.
        if (bytes != null && bytes.length > 0) {
            PrinterManager.instance(getApplicationContext()).write(bytes);
        }

    }

    private void printBitmap() {

    }
}
