// Stand-in for the app's field types of its older binary serializer (not available here).
package ctrip.business.handle.annotation;

public enum SerializeType {
    Boolean, ByteArray, Code, Code4, Date, DateTime, Decimal, Decimal1, Decimal2, Decimal6, Default, Dynamic, Dynamic10,
    Enum, Int, Int4, Int10, Int20, List, NullableClass, Price
}
