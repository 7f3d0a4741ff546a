package ctrip.android.hotel.view.inland.model;

/**
 * Plain holder for one hotel entry of a map, or for one row of the order fill page. Each constructor sets only its own fields; the others stay at
 * Java defaults (0 for ids and rank, null for references).
 */
public class HotelItemModel {
	private int hotelId;
	private String name;
	private String tag;
	private String description;
	private  String price;
	private LatLng location;
	private int  rank;
	
	public enum HotelState {
		Normal,
		Soldout,
		Discount,
		CashReturn,
		ChineseHotel
	}
	private HotelState state;
	
	
	public HotelItemModel(
            int hotelId,
            String name, 
            LatLng location, 
            HotelState state,
            String price,
            String description, 
            int rank){
	       this.hotelId = hotelId;
           this.name = name;
           this.location = location;
           this.state = state;
           this.price = price;
           this.description = description;
           this.rank = rank;
	}
	
	/**
	 * Leaves hotelId, rank, price, description and state unset, so getState() returns null for
	 * items built here.
	 */
	public HotelItemModel(LatLng location,String name,String tag){
		this.location = location;
	    this.name = name;
	    this.tag = tag;
	}
	
	/**
	 * Like the three-argument form but also sets state; id, rank, price and description stay at
	 * defaults.
	 */
	public HotelItemModel(LatLng location,String name,String tag,HotelState state){
		this.location = location;
	    this.name = name;
	    this.tag = tag;
	    this.state = state;
	}

	public String getPrice(){
		return price;
	}
	
	public String getDescription(){
		return description;
	}
	
	public int getHotelId() {
		return hotelId;
	}
	
	public String getName() {
		return name;
	}

	public String getTag() {
		return tag;
	}

	public LatLng getLocation() {
		return location;
	}

	public HotelState getState() {
		return state;
	}
	
	public int getRank() {
		return rank;
	}

	// A row of the order fill page: its type (the row's id and layout key), title, value, name,
	// hint and the gap above it.
	private int type;
	private Object title;
	private Object value;
	private CharSequence hint;
	private int topMargin;

	public HotelItemModel(int type) {
		this.type = type;
	}

	public HotelItemModel(int type, Object title) {
		this.type = type;
		this.title = title;
	}

	public HotelItemModel(int type, Object title, Object value) {
		this.type = type;
		this.title = title;
		this.value = value;
	}

	public HotelItemModel(int type, CharSequence title, CharSequence name, CharSequence hint) {
		this.type = type;
		this.title = title;
		this.name = name == null ? null : name.toString();
		this.hint = hint;
	}

	public HotelItemModel(int type, Object title, Object value, CharSequence name, CharSequence hint) {
		this.type = type;
		this.title = title;
		this.value = value;
		this.name = name == null ? null : name.toString();
		this.hint = hint;
	}

	public int getType() {
		return type;
	}

	/** the row's id, which is its type */
	public int getItemId() {
		return type;
	}

	public Object getTitle() {
		return title;
	}

	public Object getValue() {
		return value;
	}

	public CharSequence getHint() {
		return hint;
	}

	/** the gap above the row, in dp */
	public int getTopMargin() {
		return topMargin;
	}

	public void setTopGapDp(int topMargin) {
		this.topMargin = topMargin;
	}
}
