/*
 * Holds nine string values, each with a plain getter and setter that do no parsing or checks, so
 * any value never set reads as null.
 */
package com.example.sadiarao.filters.Utility;

public class RGB_Item {
    /**
     * Fields are package-private, so classes in this package can also read and write them
     * directly.
     */
    String Rr;
    String Rg;
    String Rb;
    String Gr;
    String Gg;
    String Gb;
    String Br;
    String Bg;
    String Bb;

    public String getRr() {
        return Rr;
    }//Rr

    public void setRr(String Rr) {
        this.Rr = Rr;
    }

    public String getRg() {
        return Rg;
    }//Rg

    public void setRg(String Rg) {
        this.Rg = Rg;
    }

    public String getRb() {
        return Rb;
    }//Rb

    public void setRb(String Rb) {
        this.Rb = Rb;
    }

    public String getGr() {
        return Gr;
    }//Gr

    public void setGr(String Gr) {
        this.Gr = Gr;
    }

    public String getGg() {
        return Gg;
    }//Gg

    public void setGg(String Gg) {
        this.Gg = Gg;
    }

    public String getGb() {
        return Gb;
    }//Gb

    public void setGb(String Gb) {
        this.Gb = Gb;
    }

    public String getBr() {
        return Br;
    }//Br

    public void setBr(String Br) {
        this.Br = Br;
    }

    public String getBg() {
        return Bg;
    }//Bg

    public void setBg(String Bg) {
        this.Bg = Bg;
    }

    public String getBb() {
        return Bb;
    }//Bb

    public void setBb(String Bb) {
        this.Bb = Bb;
    }
}
