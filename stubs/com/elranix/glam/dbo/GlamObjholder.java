// Stand-in for an entity of another product: only the id column of its table glam_objholder,
// which stubs/glam-tables.sql makes. See README.md.
package com.elranix.glam.dbo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "glam_objholder")
public class GlamObjholder {

    @Id
    @Column(name = "user_id")
    private String userId;

    public GlamObjholder() {
    }

    public GlamObjholder(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
