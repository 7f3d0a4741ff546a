/*
 * Builds two fixed HTML map pages as strings, one for the hotel list map and one for the hotel
 * map, and hands each out through a shared instance. The constructor wraps each page's CSS, info
 * window offset, JavaScript variables and script in a common skeleton. That skeleton holds a #map
 * layer, an #info box, a Web Mercator projection, a redraw on resize and a call to
 * mapDAO.onMapLoaded on load. Each page's draw empties #map and places every element at its
 * projected offset from the projected center. The host must expose mapDAO to the page before it
 * loads, because the page calls it.
 */
package ctrip.android.hotel.view.overseas;

/**
 * The pages of the overseas maps. They have no map tiles (no map engine is bundled): each keeps the
 * camera (center and zoom) and draws what it reads from "mapDAO" where it falls in the Web Mercator
 * projection, with one info window. The activity drives its page through the functions below; the
 * page tells mapDAO when it has loaded.
 * The hotel list map draws the hotels, the destination pin and the user's position. It also tells
 * mapDAO where the camera settled after a fit and which hotel's info window was tapped, and asks it
 * to search around the map center (searchOnMap).
 * The hotel map draws its markers and tells mapDAO when a marker is tapped.
 */
class MapPageLoader {

    /**
     * Hotel list page. loadHotels resets the open info window to -1, and animateTo and fitBounds
     * reload hotels before settled() redraws and reports the camera to mapDAO. fitBounds steps
     * down from MAX_ZOOM and stops at the first zoom where the box spans at most 80% of the map's
     * width and height, or at MIN_ZOOM. For example, a 10 degree longitude span on a 400 px wide
     * map takes about 455 px at zoom 6, over the 320 px limit. At zoom 5 it takes about 228 px, so
     * the fit stops at 5.
     */
    private static final MapPageLoader INSTANCE = new MapPageLoader(
            ".hotel{position:absolute;transform:translate(-50%,-100%);background:#fff;border:1px solid #09f;"
            + "border-radius:3px;padding:1px 4px;font-size:12px;white-space:nowrap}\n"
            + ".hotel.Soldout{border-color:#999;color:#999}\n"
            + ".pin{position:absolute;width:24px;height:30px;margin-left:-12px;margin-top:-30px}\n"
            + ".me{position:absolute;width:12px;height:12px;margin:-6px;border-radius:6px;background:#09f}\n",
            "-24px",
            "var MIN_ZOOM=2,MAX_ZOOM=19;\n"
            + "var hotels=[],pin=null,me=null,info=-1,center={lat:21.9,lng:110.1},zoom=2;\n",
            "function place(el,lat,lng){var map=document.getElementById('map');var c=project(center.lat,center.lng,zoom);"
            + "var p=project(lat,lng,zoom);el.style.left=(p.x-c.x+map.clientWidth/2)+'px';"
            + "el.style.top=(p.y-c.y+map.clientHeight/2)+'px';}\n"
            + "function draw(){var map=document.getElementById('map');map.innerHTML='';\n"
            + " for(var i=0;i<hotels.length;i++){var d=document.createElement('div');d.className='hotel '+hotels[i].state;"
            + "d.textContent=hotels[i].title;place(d,hotels[i].lat,hotels[i].lng);"
            + "d.onclick=(function(k){return function(){info=k;draw();};})(i);map.appendChild(d);}\n"
            + " if(pin){var p=document.createElement('img');p.className='pin';p.src=pin.icon;p.alt=pin.title;"
            + "place(p,pin.lat,pin.lng);map.appendChild(p);}\n"
            + " if(me){var m=document.createElement('div');m.className='me';place(m,me.lat,me.lng);map.appendChild(m);}\n"
            + " var box=document.getElementById('info');\n"
            + " if(info>=0&&info<hotels.length){var h=hotels[info];box.textContent=h.title;place(box,h.lat,h.lng);"
            + "box.style.display='block';box.onclick=function(){mapDAO.onHotelClick(h.id);};}\n"
            + " else{box.style.display='none';}}\n"
            + "function setZoom(z){zoom=Math.max(MIN_ZOOM,Math.min(MAX_ZOOM,Math.round(z)));}\n"
            + "function loadHotels(){hotels=JSON.parse(mapDAO.getHotels());info=-1;}\n"
            + "function settled(){draw();mapDAO.onViewFitted(center.lat,center.lng,zoom);}\n"
            + "function clearMarker(){hotels=[];pin=null;info=-1;draw();}\n"
            + "function addPinMarker(lat,lng,title,icon){pin={lat:lat,lng:lng,title:title,icon:icon};draw();}\n"
            + "function setMyLocation(lat,lng){me={lat:lat,lng:lng};draw();}\n"
            + "function setMapCenter(lat,lng){center={lat:lat,lng:lng};draw();}\n"
            + "function animateTo(lat,lng,z){loadHotels();center={lat:lat,lng:lng};setZoom(z);settled();}\n"
            + "function fitBounds(south,west,north,east){var map=document.getElementById('map');loadHotels();\n"
            + " center={lat:(south+north)/2,lng:(west+east)/2};var z=MAX_ZOOM;\n"
            + " for(;z>MIN_ZOOM;z--){var a=project(south,west,z),b=project(north,east,z);"
            + "if(Math.abs(a.x-b.x)<=map.clientWidth*0.8&&Math.abs(a.y-b.y)<=map.clientHeight*0.8)break;}\n"
            + " setZoom(z);settled();}\n"
            + "function zoomIn(){setZoom(zoom+1);draw();}\n"
            + "function zoomOut(){setZoom(zoom-1);draw();}\n"
            + "function searchOnMap(){mapDAO.searchAround(center.lat,center.lng);}\n");

    /**
     * Hotel map page. Markers come only from mapDAO.getMarkers() in addMarkerWithHightLight, and
     * the marker at the highlight index is scaled up and drawn above the rest. A marker tap opens
     * its info window before reporting the index to mapDAO. An index outside the list hides the
     * box, as firstShowInfoWindow does on an empty list. zoomToSpan fits like fitBounds but
     * neither reloads markers nor notifies mapDAO.
     */
    private static final MapPageLoader HOTEL_MAP = new MapPageLoader(
            ".marker{position:absolute;width:24px;height:30px;margin-left:-12px;margin-top:-30px}\n"
            + ".marker.hl{z-index:2;transform:scale(1.3)}\n",
            "-34px",
            "var MIN_ZOOM=3,MAX_ZOOM=19,DETAIL_ZOOM=15;\n"
            + "var markers=[],highlight=-1,info=-1,center={lat:0,lng:0},zoom=13;\n",
            "function place(el,m){var map=document.getElementById('map');var c=project(center.lat,center.lng,zoom);"
            + "var p=project(m.lat,m.lng,zoom);el.style.left=(p.x-c.x+map.clientWidth/2)+'px';"
            + "el.style.top=(p.y-c.y+map.clientHeight/2)+'px';}\n"
            + "function draw(){var map=document.getElementById('map');map.innerHTML='';\n"
            + " for(var i=0;i<markers.length;i++){var img=document.createElement('img');"
            + "img.className='marker'+(i==highlight?' hl':'');img.src=markers[i].icon;img.alt=markers[i].title;"
            + "place(img,markers[i]);img.onclick=(function(k){return function(){showInfo(k);mapDAO.onMarkerClick(k);};})(i);"
            + "map.appendChild(img);}\n"
            + " var box=document.getElementById('info');box.innerHTML='';\n"
            + " if(info>=0&&info<markers.length){var m=markers[info];var t=document.createElement('div');"
            + "t.textContent=m.title;box.appendChild(t);if(m.subTitle){var s=document.createElement('div');"
            + "s.textContent=m.subTitle;s.style.color='#999';box.appendChild(s);}place(box,m);box.style.display='block';}\n"
            + " else{box.style.display='none';}}\n"
            + "function showInfo(i){info=i;draw();}\n"
            + "function firstShowInfoWindow(){showInfo(0);}\n"
            + "function showHotelPoiInfoWindow(i){showInfo(i);}\n"
            + "function clearMarker(){markers=[];highlight=-1;info=-1;draw();}\n"
            + "function addMarkerWithHightLight(h){markers=JSON.parse(mapDAO.getMarkers());highlight=h;draw();}\n"
            + "function setZoom(z){zoom=Math.max(MIN_ZOOM,Math.min(MAX_ZOOM,Math.round(z)));}\n"
            + "function setMapCenterAndZoom(lat,lng,z){center={lat:lat,lng:lng};setZoom(z);draw();}\n"
            + "function setMapCenter(lat,lng){center={lat:lat,lng:lng};draw();}\n"
            + "function setMapCenterZoom(lat,lng){setMapCenterAndZoom(lat,lng,DETAIL_ZOOM);}\n"
            + "function zoomInMap(){setZoom(zoom+1);draw();}\n"
            + "function zoomOutMap(){setZoom(zoom-1);draw();}\n"
            + "function zoomToSpan(lat1,lng1,lat2,lng2){var map=document.getElementById('map');\n"
            + " center={lat:(lat1+lat2)/2,lng:(lng1+lng2)/2};var z=MAX_ZOOM;\n"
            + " for(;z>MIN_ZOOM;z--){var a=project(lat1,lng1,z),b=project(lat2,lng2,z);"
            + "if(Math.abs(a.x-b.x)<=map.clientWidth*0.8&&Math.abs(a.y-b.y)<=map.clientHeight*0.8)break;}\n"
            + " setZoom(z);draw();}\n");

    /**
     * Built once in the constructor and never changed afterwards.
     */
    private final String html;

    /**
     * infoMarginTop lifts the info box, already anchored by its bottom center at the point, above
     * the marker drawn there. vars is emitted before the shared project function and the script,
     * so the script sees its globals. Every script must define draw, since the skeleton binds it
     * to window resize.
     */
    private MapPageLoader(String style, String infoMarginTop, String vars, String script) {
        // project maps latitude and longitude to world pixels at zoom z, with the world 256 * 2^z
        // pixels wide. At zoom 0, latitude 0 and longitude 0 give x = 128 and y = 128. Clamping
        // sine to ±0.9999 keeps the logarithm finite near the poles.
        html = "<!DOCTYPE html>\n"
                + "<html><head><meta charset=\"utf-8\">\n"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">\n"
                + "<style>\n"
                + "html,body{margin:0;height:100%;overflow:hidden;background:#eef0f3;font-family:sans-serif}\n"
                + "#map{position:absolute;left:0;top:0;right:0;bottom:0}\n"
                + style
                + "#info{position:absolute;display:none;z-index:3;background:#fff;border:1px solid #ccc;"
                + "padding:4px 8px;font-size:13px;white-space:nowrap;transform:translate(-50%,-100%);margin-top:"
                + infoMarginTop + "}\n"
                + "</style></head><body><div id=\"map\"></div><div id=\"info\"></div>\n"
                + "<script>\n"
                + vars
                + "function project(lat,lng,z){var size=256*Math.pow(2,z);"
                + "var sin=Math.min(Math.max(Math.sin(lat*Math.PI/180),-0.9999),0.9999);"
                + "return {x:(lng+180)/360*size,y:(0.5-Math.log((1+sin)/(1-sin))/(4*Math.PI))*size};}\n"
                + script
                + "window.onresize=draw;\n"
                + "window.onload=function(){mapDAO.onMapLoaded();};\n"
                + "</script></body></html>\n";
    }

    /** the page of the hotel list map */
    static MapPageLoader getInstance() {
        return INSTANCE;
    }

    /** the page of the hotel map */
    static MapPageLoader getHotelMapInstance() {
        return HOTEL_MAP;
    }

    /**
     * Returns the same prebuilt page on every call.
     */
    String getHtml() {
        return html;
    }
}
