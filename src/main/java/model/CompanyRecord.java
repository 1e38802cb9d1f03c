package model;

/**
 * One company of the companies search. code is the company's number on the server.
 */
public class CompanyRecord {
    public int id;
    public int code;
    public int more;
    public String name;
    public String cerConcrete;
    public String cerWelding;
    public String cerSoil;
    public String cerExpire;
    public String activity;
    public String fullActivity;
    public String tel;
    public String fax;
    public String state;
    public String city;
    public String address;
    public String postalCode;
    public String email;
    public String website;
}
