/*
 * One line of an order: a dish name, a quantity and an amount, with both numbers held as nullable
 * wrappers.
 */
package com.albetia.api.vo;

public class OrderItem {
    private String name;
    /**
     * Unbox quantity and amount only after a null check.
     */
    private Integer quantity;
    private Double amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

}
