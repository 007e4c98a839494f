/*
 * Plain record that the code lookups return as list items: an id, a name, a phone number, a
 * numeric dialing code, a country and a city. Its fields are package-private, so the search
 * listeners read entry.code directly.
 */
package out.treu.caller.nam.location.single;

public class BlockEntry {
  int    recordId;
  String name;
  String number;
  /**
   * Stored as an int, so any leading zero is lost; the city screen puts one back when it shows the
   * code.
   */
  int    code;
  String country;
  String city;
  
  public BlockEntry () {}

  public BlockEntry(int recordId, String name, String number,int code,String country,String city) {
    this.recordId = recordId;
    this.name = name;
    this.number = number;
    this.code = code;
    this.country = country;
    this.city = city;
  }
  /**
   * Fills only number and code; the other strings stay null and recordId stays 0.
   */
  public BlockEntry(String number,int code) {
    this.number = number;
    this.code = code;
  }
  
  public int getCode() {
	return code;
  }

  public void setCode(int code) {
	this.code = code;
  }

public void setCity(String city) {
	this.city = city;
}
  
  public String getCity() {
	return city;
  }
  
  public void setRecordId(int recordId) {
    this.recordId = recordId;
  }
  
  public void setCountry(String country) {
	this.country = country;
  }
  
  public String getCountry() {
	return country;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getRecordId() {
    return recordId;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }
}
