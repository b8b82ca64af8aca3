// Stand-in for an entity of another product: only the id column of its table glam_access_point,
// which stubs/glam-tables.sql makes. See README.md.
package com.elranix.glam.dbo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "glam_access_point")
public class GlamAccessPoint {

    @Id
    @Column(name = "access_point_id")
    private String accessPointId;

    public GlamAccessPoint() {
    }

    public GlamAccessPoint(String accessPointId) {
        this.accessPointId = accessPointId;
    }

    public String getAccessPointId() {
        return accessPointId;
    }
}
