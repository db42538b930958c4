// Stand-in for the repository client API: DjdbcDriverExt.
package com.seldevia.oca.jdbc.jdbc20.ext;

public class DjdbcDriverExt {
}
