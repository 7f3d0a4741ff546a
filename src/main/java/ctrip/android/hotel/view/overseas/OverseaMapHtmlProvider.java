package ctrip.android.hotel.view.overseas;

/**
 * The page of the overseas hotel map. It has no map tiles (no map engine is bundled): it keeps the
 * camera (center and zoom) and draws the markers it reads from "mapDAO" where they fall in the
 * Web Mercator projection, with one info window. The activity drives it through the functions
 * below; the page tells mapDAO when it has loaded and when a marker is tapped.
 */
class OverseaMapHtmlProvider {

    private static final OverseaMapHtmlProvider INSTANCE = new OverseaMapHtmlProvider();

    private static final String HTML = "<!DOCTYPE html>\n"
            + "<html><head><meta charset=\"utf-8\">\n"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">\n"
            + "<style>\n"
            + "html,body{margin:0;height:100%;overflow:hidden;background:#eef0f3;font-family:sans-serif}\n"
            + "#map{position:absolute;left:0;top:0;right:0;bottom:0}\n"
            + ".marker{position:absolute;width:24px;height:30px;margin-left:-12px;margin-top:-30px}\n"
            + ".marker.hl{z-index:2;transform:scale(1.3)}\n"
            + "#info{position:absolute;display:none;z-index:3;background:#fff;border:1px solid #ccc;"
            + "padding:4px 8px;font-size:13px;white-space:nowrap;transform:translate(-50%,-100%);margin-top:-34px}\n"
            + "</style></head><body><div id=\"map\"></div><div id=\"info\"></div>\n"
            + "<script>\n"
            + "var MIN_ZOOM=3,MAX_ZOOM=19,DETAIL_ZOOM=15;\n"
            + "var markers=[],highlight=-1,info=-1,center={lat:0,lng:0},zoom=13;\n"
            + "function project(lat,lng,z){var size=256*Math.pow(2,z);"
            + "var sin=Math.min(Math.max(Math.sin(lat*Math.PI/180),-0.9999),0.9999);"
            + "return {x:(lng+180)/360*size,y:(0.5-Math.log((1+sin)/(1-sin))/(4*Math.PI))*size};}\n"
            + "function place(el,m){var map=document.getElementById('map');var c=project(center.lat,center.lng,zoom);"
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
            + " setZoom(z);draw();}\n"
            + "window.onresize=draw;\n"
            + "window.onload=function(){mapDAO.onMapLoaded();};\n"
            + "</script></body></html>\n";

    static OverseaMapHtmlProvider getInstance() {
        return INSTANCE;
    }

    String getHtml() {
        return HTML;
    }
}
