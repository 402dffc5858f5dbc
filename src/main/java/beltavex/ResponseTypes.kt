package beltavex

import app.net.converter.BodyConverter

/** The converter for a reply of the given type (see [AdapterFactory.createAdapter]). */
fun <T> responseTypeOf(clazz: Class<T>): BodyConverter<T> = AdapterFactory.createAdapter(clazz)
