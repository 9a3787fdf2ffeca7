// Stand-in for the ad kit's loaded ad (not served): its context, properties and format.
package com.belrorix.adkit.external;

import com.belrorix.adkit.internal.AdAdditionalFormatType;
import com.belrorix.adkit.internal.AdContext;
import com.belrorix.adkit.internal.AdType;
import com.belrorix.adkit.internal.EntityProps;

public final class AdKitAdEntity {
    private final Entity entity;
    private final AdAdditionalFormatType additionalFormatType;

    public AdKitAdEntity(AdContext adContext, EntityProps entityProps, AdAdditionalFormatType additionalFormatType) {
        this.entity = new Entity(adContext, entityProps);
        this.additionalFormatType = additionalFormatType;
    }

    public Entity getEntity() {
        return entity;
    }

    public AdType getAdType() {
        return entity.entityProps.getAdType();
    }

    public AdAdditionalFormatType getAdditionalFormatType() {
        return additionalFormatType;
    }

    public static final class Entity {
        private final AdContext adContext;
        private final EntityProps entityProps;

        Entity(AdContext adContext, EntityProps entityProps) {
            this.adContext = adContext;
            this.entityProps = entityProps;
        }

        public AdContext getAdContext() {
            return adContext;
        }

        public EntityProps getEntityProps() {
            return entityProps;
        }
    }
}
