/*
 * Holds one account's AccountType and two double amounts; nothing here keeps availableBalance
 * within balance, and double arithmetic on them can round.
 */
package com.albetia.api.vo;

public class Account {
    private AccountType type;
    private double balance;
    private double availableBalance;

    public AccountType getType() {
        return type;
    }

    public void setType(AccountType type) {
        this.type = type;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

}
