package com.solromex.objects;

/** A student home tile: the same model as the teacher's tile. */
public class StudentListModuleObject extends TecherListModuleObject {
}
