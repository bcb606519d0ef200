/*
 * Turns an OrderDetail into one receipt. The body text is built in a StringBuilder, encoded as GBK
 * and framed by printer commands: reset, a double-size heading, then normal size for the body. The
 * whole buffer goes out in a single write through the PrinterManager singleton. buildTestOrder
 * supplies a fixed sample order for a test print.
 */
package com.albetia.common.print;

import com.albetia.api.vo.Order;
import com.albetia.api.vo.OrderDetail;
import com.albetia.api.vo.OrderItem;
import com.albetia.common.basic.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 把订单排成小票（ESC/POS 指令 + GBK 文字），经 PrinterManager 发给蓝牙打印机
 */
public class OrderPrinter {
    private static final byte[] INIT = {0x1B, 0x40};              // ESC @ 初始化
    private static final byte[] DOUBLE_SIZE = {0x1D, 0x21, 0x11}; // GS ! 倍宽倍高
    private static final byte[] NORMAL_SIZE = {0x1D, 0x21, 0x00};
    /**
     * Rule of 32 dashes that separates the receipt sections.
     */
    private static final String LINE = "--------------------------------\n";

    public static void print(OrderDetail detail) {
        // If no printer can be opened, PrinterManager logs and drops the bytes; the caller gets no
        // result.
        PrinterManager.instance(BaseApplication.getApp()).write(toBytes(detail));
    }

    private static byte[] toBytes(OrderDetail detail) {
        Order order = detail.getOrder();
        StringBuilder body = new StringBuilder();
        body.append("订单号：").append(order.getOrderNo()).append('\n').append(LINE);
        // A null item list prints header and totals with no item rows.
        if (detail.getItems() != null) {
            for (OrderItem item : detail.getItems()) {
                // Quantity 2 and amount 12.0 print as the name, then "  x2  ￥12.00".
                body.append(item.getName()).append("  x").append(item.getQuantity())
                        .append("  ￥").append(money(item.getAmount())).append('\n');
            }
        }
        body.append(LINE)
                .append("配送费：￥").append(money(order.getDeliverPrice())).append('\n')
                .append("合计：￥").append(money(order.getPrice())).append('\n')
                .append(LINE)
                .append("顾客：").append(order.getName()).append('\n')
                .append("电话：").append(order.getPhone()).append('\n')
                .append("地址：").append(order.getAddress()).append('\n');
        // The remark line is left out when the remark is null or empty.
        if (order.getRemark() != null && order.getRemark().length() > 0) {
            body.append("备注：").append(order.getRemark()).append('\n');
        }
        // Three trailing newlines end the receipt with blank lines.
        body.append("\n\n\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            out.write(INIT);
            out.write(DOUBLE_SIZE);
            out.write("订单\n".getBytes("GBK"));
            out.write(NORMAL_SIZE);
            out.write(body.toString().getBytes("GBK"));
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream does not fail, so this is reached only when
            // getBytes cannot encode GBK.
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String money(Double value) {
        // A null amount prints as 0.00 and 41.0 as 41.00, with the default locale's decimal
        // separator.
        return String.format("%.2f", value == null ? 0d : value);
    }

    /**
     * 打印测试用的样例订单
     */
    public static OrderDetail buildTestOrder() {
        Order order = new Order();
        order.setOrderNo("TEST-0001");
        order.setName("测试顾客");
        order.setPhone("13800000000");
        order.setAddress("测试地址");
        order.setRemark("打印测试");
        order.setDeliverPrice(5.0);
        order.setPrice(41.0);
        order.setTotalQuantity(3);
        order.setCreateDate(new Date());
        List<OrderItem> items = new ArrayList<OrderItem>();
        items.add(item("红烧肉", 1, 24.0));
        items.add(item("米饭", 2, 12.0));
        OrderDetail detail = new OrderDetail();
        detail.setOrder(order);
        detail.setItems(items);
        return detail;
    }

    private static OrderItem item(String name, int quantity, double amount) {
        OrderItem item = new OrderItem();
        item.setName(name);
        item.setQuantity(quantity);
        item.setAmount(amount);
        return item;
    }
}
