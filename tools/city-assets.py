#!/usr/bin/env python3
"""Makes the bundled city packages that the start's city loads unpack when no synced file is there
(bus/HotelDatabaseHandler): src/main/assets/hotelincrement/ctrip_hotel_city.7z and
ctrip_hotel_oversea_city.7z, each a 7z holding ctrip_hotel_city.data or ctrip_hotel_oversea_city.data,
the JSON city list that CityDataSource and HotelOverseaCityIncrementParser read, made from the
"cities" of the server stand-in's hotel-data.json as its city sync makes them (IncrementAnswers; a
city marked "oversea" goes to the overseas set). Run from the project's root after changing the
data file's cities; needs 7z (Debian's p7zip-full)."""
import json
import os
import subprocess
import tempfile

HOME_UTC_OFFSET = 8
OUT = 'src/main/assets/hotelincrement'

cities = json.load(open('stubs/ctrip/business/server/hotel-data.json', encoding='utf-8'))['cities']
os.makedirs(OUT, exist_ok=True)
for name, oversea in (('ctrip_hotel_city', False), ('ctrip_hotel_oversea_city', True)):
    rows = []
    for c in cities:
        if bool(c.get('oversea')) != oversea:
            continue
        pinyin = c.get('pinyin', '')
        rows.append({'Id': c.get('id', 0), 'DataId': c.get('id', 0), 'Name': c.get('name', ''),
                     'EName': c.get('nameEn', ''), 'NamePY': pinyin, 'JianPin': c.get('jianpin', ''),
                     'Fl': pinyin[:1].upper(), 'IsHot': 1 if c.get('hot') else 0,
                     'CountryID': str(c.get('countryId', 1)), 'Country': c.get('countryName', ''),
                     'CountryEn': c.get('countryNameEn', ''), 'Lat': str(c.get('lat')), 'Lon': str(c.get('lon')),
                     'TimeZone': (c.get('utcOffset', HOME_UTC_OFFSET) - HOME_UTC_OFFSET) * 3600})
    with tempfile.TemporaryDirectory() as tmp:
        with open(os.path.join(tmp, name + '.data'), 'w', encoding='utf-8') as f:
            json.dump(rows, f, ensure_ascii=False)
        archive = os.path.abspath(os.path.join(OUT, name + '.7z'))
        if os.path.exists(archive):
            os.remove(archive)
        subprocess.run(['7z', 'a', '-bd', '-bso0', archive, name + '.data'], cwd=tmp, check=True)
