/*
 * Withdrawal screen data. The amounts arrive as strings, and the card is a nested Serializable
 * bean so it can go into a Bundle.
 */
package fendatra.com.networklibrary.entity;

import java.io.Serializable;

/**
 * Payload of getPoundageAndBank: the withdrawal rule and the card on file (null when none).
 */
public class ApplyCashBean {

    /**
     * Kept as a string, not a number, so any arithmetic needs parsing first.
     */
    private String cashAmount;
    private String applyPoundage;
    /**
     * Null when no card is on file; check it before reading bname or cartNumber.
     */
    private BankCardPoBean bankCardPo;

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getApplyPoundage() {
        return applyPoundage;
    }

    public void setApplyPoundage(String applyPoundage) {
        this.applyPoundage = applyPoundage;
    }

    public BankCardPoBean getBankCardPo() {
        return bankCardPo;
    }

    public void setBankCardPo(BankCardPoBean bankCardPo) {
        this.bankCardPo = bankCardPo;
    }

    /**
     * Passed to MineCardActivity in a Bundle.
     */
    public static class BankCardPoBean implements Serializable {

        /**
         * Both fields are plain strings. No serialVersionUID is declared, so serialization uses
         * the default computed id.
         */
        private String bname;
        private String cartNumber;

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getCartNumber() {
            return cartNumber;
        }

        public void setCartNumber(String cartNumber) {
            this.cartNumber = cartNumber;
        }
    }
}
