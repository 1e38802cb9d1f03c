package model;

/**
 * One product card of the store.
 */
public class CardItem {
    public String name;
    public String owner;
    public String price;
    public String fileName;
    public String code;
    public int score;
}
