// Stand-in for the repository client API: A_XJava.
package com.seldevia.bsf.xjava;

public class A_XJava {
}
