// Stand-in for an interface of another product, declaring only the member that this library
// implements. See README.md.
package com.elranix.krest.manager.dbo;

public interface IPrimaryKey {

    void setId(String id);
}
