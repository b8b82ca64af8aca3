// Stand-in for an entity of another product: only the id column of its table glam_point,
// which stubs/glam-tables.sql makes. See README.md.
package com.elranix.glam.dbo;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "glam_point")
public class GlamPoint {

    @Id
    @Column(name = "point_id")
    private String pointId;

    public GlamPoint() {
    }

    public GlamPoint(String pointId) {
        this.pointId = pointId;
    }

    public String getPointId() {
        return pointId;
    }
}
